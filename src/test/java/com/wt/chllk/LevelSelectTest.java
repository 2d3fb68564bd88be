/*
 * Walks level select from the menu. The bag opens the exchange and returns. A tap on locked level
 * 2 is ignored. The return goes to the menu, and level 1 then starts with index 0.
 */
package com.wt.chllk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import st.GameTest;
import st.STPlay;

public class LevelSelectTest extends GameTest {

	/** J4: the bag opens the exchange, a locked level does nothing, return, an unlocked level plays. */
	@Test
	public void levelSelect() {
		toStart();
		toMenu();
		GameHost.tap(240, 380);
		waitState(STPlay.STATE_SELECT_MISSION);

		GameHost.tap(64, 806);
		waitState(STPlay.STATE_DUIHUAN);
		GameHost.tap(405, 785);
		waitState(STPlay.STATE_SELECT_MISSION);

		GameHost.tap(180, 125);
		// The 300 ms wait lets any state change happen before the check.
		GameHost.waitMs(300);
		assertEquals("level 2 is locked", STPlay.STATE_SELECT_MISSION, state());

		GameHost.tap(430, 803);
		waitState(STPlay.STATE_MENU);
		GameHost.tap(240, 380);
		waitState(STPlay.STATE_SELECT_MISSION);
		GameHost.tap(60, 125);
		waitState(STPlay.STATE_PLAY);
		assertEquals(0, STPlay.guankaSelectindex);
	}
}
