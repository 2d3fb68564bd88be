/*
 * Boots the app as Android would and follows it from the logo screens to the start screen,
 * checking the scale factors, the playid value and that music is on.
 */
package com.wt.chllk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vivo.sdkplugin.R;
import com.wt.tool.Tools;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import st.GameTest;
import st.STPlay;

public class BootTest extends GameTest {

	/** J1: the application, the activity at 480x854, the logo screens, then the start screen and its music. */
	@Test
	public void bootsThroughTheLogosToTheStartScreenWithMusic() {
		GameHost.boot();
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		// Both scale factors must come out as 1.0 for the 480x854 activity.
		assertEquals(1.0f, MyActivity.scalex, 0.001f);
		assertEquals(1.0f, MyActivity.scaley, 0.001f);
		// The first logo state gets its own three-second limit, so a boot that never shows it
		// fails here.
		assertTrue("logo screen", GameHost.waitFor(() -> state() == STPlay.STATE_START_LOAD_LOGO0, 3000));
		waitState(STPlay.STATE_START);
		assertEquals(R.string.vivo_apk_install_dlg_cancel_btn, GameHost.get(Tools.class, "playid"));
		assertTrue(Tools.music_open);
	}
}
