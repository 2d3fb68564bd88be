/*
 * Uses each of the four items once from the play screen. Each time it checks that the counter
 * drops, the effect shows on the board, and the save follows at once. Slots 3 to 6 of saved()
 * track the refresh, bomb, hint and time counters.
 */
package com.wt.chllk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import st.GameTest;
import st.STPlay;

public class ItemsTest extends GameTest {

	private static int marked() {
		// A hint marks cells in tishiMap with -1, and one hint must mark exactly two.
		return count((int[][]) get("tishiMap"), cell -> cell == -1);
	}

	/** J6: hint, refresh, time and bomb each work once, are counted down and saved; then a toast. */
	@Test
	public void itemsAreUsedCountedAndSaved() throws Exception {
		toStart();
		toPlay(380);
		int cards = cards();

		GameHost.tap(340, 818);
		assertEquals(0, STPlay.itemChakanNum);
		assertEquals("hint marks a pair", 2, marked());
		assertEquals(0, saved()[5]);

		GameHost.tap(180, 818);
		assertEquals(0, STPlay.itemShuaxinNum);
		// Refresh rearranges the cards, so their count stays the same.
		assertEquals(cards, cards());
		assertEquals(0, saved()[3]);

		// Thirty seconds are taken off first, so the time item has time to give back.
		GameHost.set(STPlay.class, "startTimer", System.currentTimeMillis() - 30000);
		GameHost.tap(420, 818);
		assertEquals(0, STPlay.itemTimeNum);
		long used = (Long) GameHost.get(STPlay.class, "useTimer");
		assertTrue("time given back, used " + used, used < 50);
		assertEquals(0, saved()[6]);

		// The hint counter is already 0, so this tap must show a toast instead.
		GameHost.tap(340, 818);
		GameHost.waitMs(200);
		assertTrue(ShadowToast.showedToast("道具不足"));

		GameHost.tap(260, 818);
		assertEquals(0, STPlay.itemBoomNum);
		assertTrue("bomb clears a pair", GameHost.waitFor(() -> cards() == cards - 2, 2000));
		assertEquals(0, saved()[4]);
	}
}
