package com.wt.chllk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wt.tool.Tools;

import org.junit.Test;

import st.GameTest;
import st.STPlay;

public class ActivityPauseTest extends GameTest {

	/** J14: the activity's pause pauses play, the game thread and the sound; resume brings them back. */
	@Test
	public void activityPauseAndResume() {
		toStart();
		toPlay(380);
		GameHost.controller.pause();
		assertTrue((Boolean) GameHost.get(STPlay.class, "isPause"));
		assertFalse(Tools.sound_open);
		assertFalse(Tools.music_open);
		GameHost.waitMs(100);
		int timer = STPlay.gameTimer;
		GameHost.waitMs(300);
		assertEquals("game thread waits", timer, STPlay.gameTimer);

		GameHost.controller.resume();
		assertTrue(Tools.sound_open);
		assertTrue(Tools.music_open);
		GameHost.waitMs(300);
		assertTrue("game thread runs", STPlay.gameTimer > timer);
	}
}
