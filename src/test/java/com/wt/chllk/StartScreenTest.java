package com.wt.chllk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.wt.tool.Tools;

import org.junit.Test;
import org.robolectric.Shadows;

import st.GameTest;
import st.STPlay;

public class StartScreenTest extends GameTest {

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

		GameHost.back();
		assertNotNull("exit dialog", GameHost.dialog());
		assertEquals("Exit the game?", Shadows.shadowOf(GameHost.dialog()).getMessage().toString());
		assertTrue(GameHost.button("Cancel"));
		assertNull(GameHost.dialog());
		int timer = STPlay.gameTimer;
		GameHost.waitMs(300);
		assertTrue("game still runs", STPlay.gameTimer > timer);
		assertEquals(STPlay.STATE_START, state());
	}
}
