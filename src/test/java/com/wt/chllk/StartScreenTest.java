/*
 * Drives the start screen. It toggles sound and checks the button's colour and the music player's
 * state. It queues taps while the game thread is paused and checks they are handled once it
 * resumes. It then opens the ranking, help and about screens and cancels the exit dialog.
 */
package com.wt.chllk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.wt.tool.Tools;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import st.GameTest;
import st.STPlay;

public class StartScreenTest extends GameTest {

	/**
	 * Green minus red at one pixel of the button is above 60 when sound is on and 0 when the
	 * button is grey.
	 */
	private static int soundButton() {
		int pixel = GameHost.screen().getPixel(55, 770);
		return Color.green(pixel) - Color.red(pixel);
	}

	/** J2: sound toggle, ranking, help, about, and the back key's exit dialog. */
	@Test
	public void startScreenControls() {
		toStart();
		assertTrue("sound on shows green", soundButton() > 60);
		GameHost.tap(54, 791);
		assertFalse(Tools.sound_open);
		assertFalse(Tools.music_open);
		assertEquals("sound off shows grey", 0, soundButton());
		GameHost.tap(54, 791);
		assertTrue(Tools.sound_open && Tools.music_open);
		// Two reflective reads reach the player inside Tools.music. The host's players go to ERROR
		// on a call made in the wrong state, so any other state shows that restarting the music
		// was legal.
		MediaPlayer music = (MediaPlayer) GameHost.get(GameHost.get(Tools.class, "music"), "player");
		assertNotEquals("music on again asks for the same track, not yet prepared",
				ShadowMediaPlayer.State.ERROR, Shadows.shadowOf(music).getState());

		// Taps that come while the game thread is busy are handled later, each where it was made,
		// though Android has recycled their events by then.
		GameView.thread.onPause();
		// The touches below must arrive while the thread is already parked in WAITING; otherwise
		// it might handle them at once rather than from its queue.
		assertTrue(GameHost.waitFor(() -> GameView.thread.getState() == Thread.State.WAITING, 2000));
		long down = SystemClock.uptimeMillis();
		GameHost.touch(down, MotionEvent.ACTION_DOWN, 54, 791);
		GameHost.touch(down, MotionEvent.ACTION_UP, 54, 791);
		GameHost.touch(down + 200, MotionEvent.ACTION_DOWN, 240, 400);
		GameHost.touch(down + 200, MotionEvent.ACTION_UP, 240, 400);
		GameView.thread.onResume();
		GameHost.settle();
		// The one queued tap on the sound button turns sound off. The tap that follows turns it
		// back on for the rest of the test.
		assertFalse("the queued tap on the sound button", Tools.sound_open);
		GameHost.tap(54, 791);

		GameHost.tap(240, 800);
		waitState(STPlay.STATE_RANK);
		GameHost.back();
		waitState(STPlay.STATE_START);

		GameHost.tap(324, 795);
		waitState(STPlay.STATE_HELP);
		GameHost.tap(240, 400);
		waitState(STPlay.STATE_START);

		GameHost.tap(425, 795);
		waitState(STPlay.STATE_ABOUT);
		GameHost.back();
		waitState(STPlay.STATE_START);

		// On the start screen, back shows the exit dialog rather than leaving.
		GameHost.back();
		assertNotNull("exit dialog", GameHost.dialog());
		assertEquals("Exit the game?", Shadows.shadowOf(GameHost.dialog()).getMessage().toString());
		assertTrue(GameHost.button("Cancel"));
		assertNull(GameHost.dialog());
		// gameTimer has to keep rising after Cancel, which shows the dialog did not stop the game
		// loop.
		int timer = STPlay.gameTimer;
		GameHost.waitMs(300);
		assertTrue("game still runs", STPlay.gameTimer > timer);
		assertEquals(STPlay.STATE_START, state());
	}
}
