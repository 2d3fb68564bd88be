/*
 * Checks the game's link rule by calling checkLink on hand-built boards. Each case installs a
 * fresh 9 x 12 map with setBoard while the game thread is held, then asks whether two cells join.
 * Boards start either empty or full of cards that never match, and open clears chosen cells to
 * carve the route under test. After a success, lineType reads 2 for the one-corner route and 3 for
 * the two-corner one.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LinkRuleTest extends GameTest {

	/**
	 * cells holds x,y pairs, so its length must be even.
	 */
	private static void open(int[][] map, int... cells) {
		for (int i = 0; i < cells.length; i += 2) {
			map[cells[i]][cells[i + 1]] = -1;
		}
	}

	/** A path of at most two turns over empty cells joins two cards of one picture, no other. */
	@Test
	public void linkRule() {
		toStart();
		// The thread is parked first so that no frame runs while map and the grid sizes are
		// swapped.
		hold();
		int[][] map = emptyBoard();
		map[2][3] = map[5][3] = map[2][6] = 1;
		map[6][8] = 2;
		map[7][8] = 3;
		setBoard(map);
		assertTrue("straight across", link(2, 3, 5, 3));
		assertTrue("straight down", link(2, 3, 2, 6));
		assertFalse("other picture", link(6, 8, 7, 8));
		assertFalse("one card with itself", link(2, 3, 2, 3));
		assertFalse("two empty cells", link(1, 1, 3, 1));

		map = emptyBoard();
		map[2][3] = map[5][6] = 1;
		setBoard(map);
		assertTrue("one corner", link(2, 3, 5, 6));
		assertEquals(2, get("lineType"));

		map = fullOfOthers();
		map[2][3] = map[5][6] = 1;
		// Corner (2,6) is empty, but (2,4) and (2,5) still hold cards, so the only way left runs
		// along row 3 to corner (5,3) and then down column 5.
		open(map, 2, 6, 3, 3, 4, 3, 5, 3, 5, 4, 5, 5);
		setBoard(map);
		assertTrue("the other corner, when the first is empty but cut off", link(2, 3, 5, 6));

		map = fullOfOthers();
		map[3][1] = map[6][1] = 1;
		setBoard(map);
		// fullOfOthers fills only x 1 to 7 and y 1 to 10, so row 0 stays empty: the route goes up
		// to (3,0), across to (6,0) and back down.
		assertTrue("two corners around the empty ring", link(3, 1, 6, 1));
		assertEquals(3, get("lineType"));

		map = fullOfOthers();
		map[2][2] = map[6][8] = 1;
		// The opened route runs down to (2,4), right to (4,4), down to (4,8) and right to (6,8),
		// which is three turns.
		open(map, 2, 3, 2, 4, 3, 4, 4, 4, 4, 5, 4, 6, 4, 7, 4, 8, 5, 8);
		setBoard(map);
		assertFalse("three turns", link(2, 2, 6, 8));
		// The new route goes up to (2,1), across row 1 to (6,1) and down column 6 to (6,8), which
		// is two turns.
		open(map, 2, 1, 3, 1, 4, 1, 5, 1, 6, 1, 6, 2, 6, 3, 6, 4, 6, 5, 6, 6, 6, 7);
		setBoard(map);
		assertTrue("two turns once the way is clear", link(2, 2, 6, 8));
	}
}
