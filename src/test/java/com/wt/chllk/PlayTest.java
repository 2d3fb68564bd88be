package com.wt.chllk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import st.GameTest;
import st.STPlay;

public class PlayTest extends GameTest {

	/** A full board of pictures 1..9 with an equal pair at (1,1)-(2,1) and one at (3,5)-(5,5). */
	static int[][] fullBoard() {
		int[][] map = emptyBoard();
		for (int x = 1; x <= 7; x++) {
			for (int y = 1; y <= 10; y++) {
				// Pictures 1..9 fill the whole board; for x=1, y=1 this gives 1 + 7 % 9 = 8.
				map[x][y] = 1 + (x * 4 + y * 3) % 9;
			}
		}
		map[1][1] = map[2][1] = 9;
		map[6][10] = map[7][10] = 8;
		map[3][5] = map[5][5] = 7;
		// A different picture sits between the 7s, and the full board leaves them no route round.
		map[4][5] = 6;
		return map;
	}

	/** J5: two equal cards that link are removed and pay combo gold; an enclosed pair stays. */
	@Test
	public void matchedPairIsRemovedAndBlockedPairStays() {
		toStart();
		toPlay(380);
		// The game thread is held while the board is replaced, so no pass sees a half-set board.
		hold();
		setBoard(fullBoard());
		release();

		tapCell(3, 5);
		tapCell(5, 5);
		// 300 ms gives a removal time to happen; the 7s must still be there.
		GameHost.waitMs(300);
		assertEquals(7, map()[3][5]);
		assertEquals(7, map()[5][5]);

		tapCell(1, 1);
		tapCell(2, 1);
		assertTrue(GameHost.waitFor(() -> map()[1][1] == -1 && map()[2][1] == -1, 2000));
		assertTrue("combo gold", GameHost.waitFor(() -> STPlay.myGold >= 1, 2000));
		assertEquals(7, map()[3][5]);
		assertEquals(STPlay.STATE_PLAY, state());
	}
}
