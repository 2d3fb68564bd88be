/*
 * Seeds a full top five, then leaves a level holding 35 gold. On return the 35 must be placed in
 * sorted order, myGold cleared and the result saved.
 */
package com.wt.chllk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import st.GameTest;
import st.STPlay;

public class RankTest extends GameTest {

	/** J12: gold taken back to the menu enters the sorted top five, which the ranking shows. */
	@Test
	public void goldIsRankedAmongTheBestFive() throws Exception {
		toStart();
		STPlay.rank_list = new int[] {50, 40, 30, 20, 10};
		toPlay(380);
		STPlay.myGold = 35;
		GameHost.tap(432, 27);
		GameHost.tap(132, 430);
		waitState(STPlay.STATE_RETURNMENU_YES_NO);
		GameHost.tap(110, 505);
		waitState(STPlay.STATE_START);
		// 35 goes between 40 and 30, moving 30 and 20 down a place and dropping 10.
		assertArrayEquals(new int[] {50, 40, 35, 30, 20}, STPlay.rank_list);
		assertEquals(0, STPlay.myGold);
		assertEquals(35, saved()[28]);

		GameHost.tap(240, 800);
		waitState(STPlay.STATE_RANK);
		GameHost.tap(428, 798);
		waitState(STPlay.STATE_START);
	}
}
