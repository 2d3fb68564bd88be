package com.wt.chllk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import st.GameTest;
import st.STPlay;
import st.State;

public class ProgressTest extends GameTest {

	/** J13: what one run saves (an item used) is read back when the game starts again. */
	@Test
	public void progressIsReadBackAtTheNextStart() throws Exception {
		toStart();
		toPlay(380);
		GameHost.tap(340, 818);
		assertEquals(0, STPlay.itemChakanNum);
		// The game thread is stopped before the game state is reset under it.
		GameHost.stop();

		// A new process: the counters at their first values and no game state built yet.
		STPlay.itemChakanNum = 1;
		((Object[]) GameHost.get(State.class, "stArray"))[0] = null;
		toStart();
		// Back to 0 only if it was read from what the first run saved.
		assertEquals(0, STPlay.itemChakanNum);
	}
}
