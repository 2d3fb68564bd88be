package com.wt.chllk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wt.tool.Tools;

import org.junit.Test;
import org.robolectric.shadows.ShadowPowerManager;

import st.GameTest;
import st.STPlay;

public class ActivityPauseTest extends GameTest {

	/**
	 * J14: the activity's pause pauses play, the game thread, the sound and the wake lock; resume
	 * brings them back; the system's destroy ends the game loop and asks nothing.
	 */
	@Test
	public void activityPauseAndResume() {
		toStart();
		toPlay(380);
		GameHost.controller.pause();
		assertTrue((Boolean) GameHost.get(STPlay.class, "isPause"));
		assertFalse(Tools.sound_open);
		assertFalse(Tools.music_open);
		assertFalse("wake lock let go", ShadowPowerManager.getLatestWakeLock().isHeld());
		// The first 100 ms lets a pass already under way finish; after that gameTimer must not
		// move while paused.
		GameHost.waitMs(100);
		int timer = STPlay.gameTimer;
		GameHost.waitMs(300);
		assertEquals("game thread waits", timer, STPlay.gameTimer);

		GameHost.controller.resume();
		assertTrue(Tools.sound_open);
		assertTrue(Tools.music_open);
		GameHost.waitMs(300);
		assertTrue("game thread runs", STPlay.gameTimer > timer);
		assertTrue("wake lock held", ShadowPowerManager.getLatestWakeLock().isHeld());

		// The order Android calls these in when the window goes away; destroy must end the loop
		// without raising the exit question.
		GameHost.controller.pause().stop().destroy();
		GameHost.waitMs(100);
		assertNull("no exit question on a window going away", GameHost.dialog());
		assertFalse("game loop ended", GameView.thread.isAlive());
	}
}
