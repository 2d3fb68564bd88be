/*
 * Opens the pause menu from play with the icon at 432,27 and tries each choice: resume, shop,
 * retry, and return. isPause is read by reflection, since no screen shows it.
 */
package com.wt.chllk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import st.GameTest;
import st.STPlay;

public class PauseTest extends GameTest {

	private static boolean paused() {
		return (Boolean) GameHost.get(STPlay.class, "isPause");
	}

	/** J7: resume, shop, retry, and return to the menu after a yes/no question. */
	@Test
	public void pauseMenu() {
		toStart();
		toPlay(380);
		GameHost.tap(432, 27);
		assertTrue(paused());
		GameHost.tap(342, 430);
		assertFalse(paused());

		GameHost.tap(432, 27);
		GameHost.tap(240, 535);
		waitState(STPlay.STATE_DUIHUAN);
		GameHost.back();
		waitState(STPlay.STATE_PLAY);

		int[][] board = map();
		GameHost.tap(342, 430);
		GameHost.tap(432, 27);
		GameHost.tap(240, 430);
		assertFalse(paused());
		// A reference comparison, so this holds when retry builds a new map array.
		assertNotSame("retry deals a new board", board, map());
		assertEquals(STPlay.STATE_PLAY, state());

		GameHost.waitMs(2500);
		GameHost.tap(432, 27);
		GameHost.tap(132, 430);
		waitState(STPlay.STATE_RETURNMENU_YES_NO);
		// No leaves the pause menu open, so the tap at 132,430 below asks the question again
		// without another tap on the pause icon.
		GameHost.tap(370, 505);
		waitState(STPlay.STATE_PLAY);
		GameHost.tap(132, 430);
		waitState(STPlay.STATE_RETURNMENU_YES_NO);
		GameHost.tap(110, 505);
		waitState(STPlay.STATE_START);
	}
}
