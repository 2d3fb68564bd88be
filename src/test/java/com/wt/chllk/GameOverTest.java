/*
 * Forces game over by moving STPlay's start time back instead of waiting. It then tries each way
 * out of the game-over screen: retry, return answered no and then yes, and pass. The checks are
 * that the board is dealt again, progress is reset, gold is ranked and the level is won.
 */
package com.wt.chllk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

import st.GameTest;
import st.STPlay;

public class GameOverTest extends GameTest {

	/** Moves the level's start back past its time, as a minute of play would. */
	private static void timeOut() {
		GameHost.set(STPlay.class, "startTimer", System.currentTimeMillis() - 61000);
		waitState(STPlay.STATE_GAMEOVER);
	}

	/** J9: time out, then retry, return (no, then yes: progress reset, gold ranked), and pass. */
	@Test
	public void gameOverRetryReturnAndPass() {
		toStart();
		toPlay(380);
		timeOut();
		int[][] board = map();
		GameHost.tap(240, 320);
		waitState(STPlay.STATE_PLAY);
		// assertNotSame compares references, so this holds whenever retry builds a new map array.
		assertNotSame("lt_buySpawn deals again", board, map());

		GameHost.waitMs(2500);
		timeOut();
		GameHost.tap(240, 510);
		waitState(STPlay.STATE_RETURNMENU_YES_NO);
		// Answering no goes back to the game-over screen, not to play.
		GameHost.tap(370, 505);
		waitState(STPlay.STATE_GAMEOVER);
		// These are set just before the yes answer, so the reset can be seen: guankaNum[0] falls
		// from 5 to 1 and the star from 2 to 0. The 42 gold becomes the only nonzero rank entry.
		STPlay.guankaNum[0] = 5;
		STPlay.gameWinStar[0][3] = 2;
		STPlay.myGold = 42;
		GameHost.tap(240, 510);
		waitState(STPlay.STATE_RETURNMENU_YES_NO);
		GameHost.tap(110, 505);
		waitState(STPlay.STATE_START);
		assertEquals("maze progress reset", 1, STPlay.guankaNum[0]);
		assertEquals(0, STPlay.gameWinStar[0][3]);
		assertArrayEquals(new int[] {42, 0, 0, 0, 0}, STPlay.rank_list);

		toPlay(380);
		timeOut();
		GameHost.tap(240, 430);
		waitState(STPlay.STATE_GAMEWIN);
		assertEquals("lt_buyMissionComplet passes with three stars", 3, STPlay.gameWinStar[0][0]);
		assertEquals(2, STPlay.guankaNum[0]);
	}
}
