/*
 * Trades zodiac cards for items on the exchange screen. The card counters are set in STPlay's
 * statics before the menu is reached. Each row's result is then checked three ways: through the
 * counters, the saved array and pixels read from the drawn screen.
 */
package com.wt.chllk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;

import st.GameTest;
import st.STPlay;

public class ExchangeTest extends GameTest {

	/**
	 * Red, green and blue all equal means grey, which is how a disabled row is drawn.
	 */
	private static boolean grey(int x, int y) {
		int pixel = GameHost.screen().getPixel(x, y);
		return Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel);
	}

	/**
	 * J10: a row swaps its three zodiac cards, one each, for its item and saves; a row short of
	 * one card is shown disabled and does nothing; return.
	 */
	@Test
	public void threeCardsOfARowBuyItsItem() throws Exception {
		toStart();
		// The first and third rows are complete. The middle row has only two of its cards. The
		// third row's cards start at 2, so one of each is left after its trade.
		STPlay.card_shu = STPlay.card_niu = STPlay.card_hu = 1;
		STPlay.card_tu = STPlay.card_long = 1;
		STPlay.card_ma = STPlay.card_yang = STPlay.card_hou = 2;
		toMenu();
		GameHost.tap(55, 55);
		waitState(STPlay.STATE_DUIHUAN);

		assertTrue("row without a snake card disabled", grey(276, 340));
		// A tap on the disabled row must leave card_tu and itemBoomNum unchanged.
		GameHost.tap(276, 363);
		assertEquals(1, STPlay.card_tu);
		assertEquals(1, STPlay.itemBoomNum);

		GameHost.tap(276, 223);
		assertEquals(0, STPlay.card_shu + STPlay.card_niu + STPlay.card_hu);
		assertEquals(2, STPlay.itemChakanNum);
		GameHost.tap(276, 498);
		assertEquals(3, STPlay.card_ma + STPlay.card_yang + STPlay.card_hou);
		assertEquals(2, STPlay.itemShuaxinNum);
		// Index 5 of the save follows itemChakanNum, so it must already read 2.
		int[] saved = saved();
		assertEquals(2, saved[5]);
		assertEquals(0, saved[9]);
		assertEquals(1, saved[15]);
		// With its cards spent, the first row must now draw grey like the short row.
		assertTrue("first row now disabled", grey(276, 200));

		GameHost.tap(405, 785);
		waitState(STPlay.STATE_MENU);
	}
}
