package com.wt.chllk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import st.GameTest;
import st.STPlay;

public class ModeMenuTest extends GameTest {

	private static int mode() {
		// 0 for maze, 1 for cube, 2 for endless, as the taps below show.
		return (Integer) GameHost.get(STPlay.class, "gameMod");
	}

	/** J3: maze and cube open level select in their mode, the shop icon the exchange, endless plays;
	 * the shop returns here also after a level is left. */
	@Test
	public void modeMenuOpensEachMode() {
		toStart();
		toMenu();

		GameHost.tap(240, 380);
		waitState(STPlay.STATE_SELECT_MISSION);
		assertEquals(0, mode());
		GameHost.back();
		waitState(STPlay.STATE_MENU);

		GameHost.tap(240, 510);
		waitState(STPlay.STATE_SELECT_MISSION);
		assertEquals(1, mode());
		GameHost.back();
		waitState(STPlay.STATE_MENU);

		GameHost.tap(55, 55);
		waitState(STPlay.STATE_DUIHUAN);
		GameHost.back();
		waitState(STPlay.STATE_MENU);

		GameHost.tap(240, 645);
		// Endless skips level select and goes straight to play.
		waitReady();
		assertEquals(2, mode());

		// A level left through pause, MENU and YES: the shop still returns to this menu.
		GameHost.tap(432, 27);
		// MENU on the pause panel; 110,505 is YES on the question.
		GameHost.tap(132, 430);
		waitState(STPlay.STATE_RETURNMENU_YES_NO);
		GameHost.tap(110, 505);
		waitState(STPlay.STATE_START);
		toMenu();
		GameHost.tap(55, 55);
		waitState(STPlay.STATE_DUIHUAN);
		// Return from the shop must come back to the menu, not to the level that was left.
		GameHost.tap(405, 785);
		waitState(STPlay.STATE_MENU);
	}
}
