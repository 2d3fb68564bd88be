package com.wt.chllk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import st.GameTest;
import st.STPlay;

public class WinTest extends GameTest {

	/** Leaves one pair on the board and taps it. */
	private static void clearBoard() {
		hold();
		int[][] board = emptyBoard();
		// A single pair on the top row, whose link leaves the board empty.
		board[1][1] = board[2][1] = 1;
		setBoard(board);
		release();
		tapCell(1, 1);
		tapCell(2, 1);
	}

	private static int rewards(int[] saved) {
		int sum = 0;
		for (int i = 3; i <= 20; i++) {
			// Indices 7, which holds the unlocked level, and 8 are left out, so only reward counts
			// are summed.
			sum += i == 7 || i == 8 ? 0 : saved[i];
		}
		return sum;
	}

	private static boolean menuShown() {
		int winstate = (Integer) get("winstate");
		// winstate 100..104 is the win menu, reached after the win animation.
		return state() == STPlay.STATE_GAMEWIN && winstate >= 100 && winstate <= 104;
	}

	/**
	 * J8: a cleared board wins two stars in good time, unlocks and saves level 2; next level deals
	 * a new board; winning level 2 unbought opens the golden eggs, whose return asks to buy first.
	 */
	@Test
	public void clearedBoardWinsUnlocksAndGoesOn() throws Exception {
		toStart();
		toPlay(380);
		clearBoard();
		// Up to 15 s for the win animation before the menu.
		assertTrue(GameHost.waitFor(WinTest::menuShown, 15000));
		assertEquals(2, STPlay.guankaNum[0]);
		assertEquals(2, STPlay.gameWinStar[0][0]);
		int[] saved = saved();
		assertEquals(2, saved[7]);
		// Index 32 holds the two stars won.
		assertEquals(2, saved[32]);

		GameHost.tap(348, 670);
		waitState(STPlay.STATE_PLAY);
		assertEquals(1, STPlay.guankaSelectindex);
		assertEquals("level 2 deals its 28 cards", 28, cards());

		GameHost.waitMs(2500);
		clearBoard();
		assertTrue(GameHost.waitFor(() -> state() == STPlay.STATE_ZHAJINDAN, 15000));
		GameHost.tap(120, 280);
		assertTrue("an egg gives a reward", GameHost.waitFor(() -> (Boolean) get("isZhadanShowItem"), 5000));
		GameHost.settle(); // the reward is shown before it is saved
		// The egg adds exactly one to the saved rewards.
		assertEquals(rewards(saved) + 1, rewards(saved()));

		// Return from the eggs, which asks to buy the game first.
		GameHost.tap(230, 785);
		assertTrue(GameHost.waitFor(WinTest::menuShown, 5000));
		assertEquals("bought through lt_buyGame", 1, STPlay.buyGame);
		assertEquals(3, STPlay.guankaNum[0]);
	}
}
