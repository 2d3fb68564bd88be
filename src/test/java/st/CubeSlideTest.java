package st;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Message;

import java.lang.reflect.Array;

import org.junit.Test;

public class CubeSlideTest extends GameTest {

	/** The game's handler after a link at two cells of level index level, in cube mode. */
	private static void afterLink(int level, int[][] map, int x1, int y1, int x2, int y2) {
		STPlay.guankaSelectindex = level;
		setBoard(map);
		// The path array is built from a sample point's class, so its type never has to be named.
		Object path = Array.newInstance(point(0, 0).getClass(), 2);
		Array.set(path, 0, point(x1, y1));
		Array.set(path, 1, point(x2, y2));
		set("p", path);
		((Handler) get("mRedrawHandler")).handleMessage(Message.obtain());
	}

	/**
	 * Cube mode slides cards into the cleared cells from level index 3 (up and down), 7 (across)
	 * and 11 (the whole board, towards the middle); lower levels do not slide.
	 */
	@Test
	public void cubeModeSlidesFromLevels3And7And11() {
		toStart();
		// The game thread is held, so only the handler calls below change the board.
		hold();
		set("gameMod", 1);
		int[][] map = emptyBoard();
		map[3][1] = map[3][2] = 21;
		map[5][9] = map[5][10] = 23;

		// Copies, so map stays as built for the comparisons after.
		afterLink(2, copy(map), 3, 3, 5, 8);
		assertArrayEquals(map[3], map()[3]);

		afterLink(3, copy(map), 3, 3, 5, 8);
		// Level index 3 slides toward the cleared cells: column 3's cards move from 1,2 to 2,3,
		// and column 5's from 9,10 to 8,9.
		assertArrayEquals(new int[] {-1, -1, 21, 21, -1, -1, -1, -1, -1, -1, -1, -1}, map()[3]);
		assertArrayEquals(new int[] {-1, -1, -1, -1, -1, -1, -1, -1, 23, 23, -1, -1}, map()[5]);

		map = emptyBoard();
		map[1][3] = map[2][3] = 21;
		map[7][8] = map[7][7] = 23;
		// Level index 7 slides across: the cards at x 1,2 of row 3 move to 2,3, and (7,8) moves to
		// (6,8).
		afterLink(7, map, 3, 3, 6, 8);
		assertEquals(-1, map()[1][3]);
		assertEquals(21, map()[3][3]);
		assertEquals(21, map()[2][3]);
		assertEquals(23, map()[6][8]);
		assertEquals(-1, map()[7][8]);

		map = emptyBoard();
		map[1][1] = map[7][10] = 30;
		// Level index 11 draws the whole board toward the middle: (1,1) ends at (3,5) and (7,10)
		// at (5,10), still two cards.
		afterLink(11, map, 2, 2, 6, 9);
		assertEquals(30, map()[3][5]);
		assertEquals(30, map()[5][10]);
		assertEquals(2, cards());
	}

	private static int[][] copy(int[][] map) {
		int[][] copy = new int[map.length][];
		for (int i = 0; i < map.length; i++) {
			copy[i] = map[i].clone();
		}
		return copy;
	}
}
