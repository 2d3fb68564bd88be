package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Each test boots the game again, sets a board by reflection and drives it with the thread held.
 */
public class DeadBoardTest extends GameTest {

	/** The cards of the board, sorted, with -1 where the board is empty. */
	private static List<Integer> contents() {
		List<Integer> cards = new ArrayList<>();
		for (int[] column : map()) {
			for (int cell : column) {
				cards.add(cell);
			}
		}
		// Sorting drops positions, so equal lists mean the same cards and the same count of empty
		// cells.
		Collections.sort(cards);
		return cards;
	}

	/**
	 * A board whose only equal pairs are walled in is dead; the shuffle keeps the same cards in the
	 * same cells, and the game shuffles a dead board after a link until a move exists.
	 */
	@Test
	public void deadBoardIsShuffledWithTheSameCards() {
		toStart();
		hold();
		int[][] map = fullOfOthers();
		// Each pair sits two columns apart with another card between and full cells above and
		// below, so no path of two turns joins it.
		for (int y = 2; y <= 8; y += 2) {
			map[2][y] = map[4][y] = y;
			map[4][y + 1] = map[6][y + 1] = y + 1;
		}
		// One empty inner cell, which rearrange must leave empty, as checked after it.
		map[7][10] = -1;
		setBoard(map);
		assertTrue((Boolean) call("isDead"));

		List<Integer> cards = contents();
		call("rearrange");
		assertEquals(cards, contents());
		assertEquals(-1, map()[7][10]);
		assertEquals(-1, map()[0][5]);

		set("gameMod", 0);
		// With gameMod 0 the redraw handler, run once by hand, must reshuffle this dead board
		// until a move exists.
		setBoard(map);
		((Handler) get("mRedrawHandler")).handleMessage(Message.obtain());
		assertFalse((Boolean) call("isDead"));
		assertEquals(cards, contents());

		// A single pair side by side on an empty board always has a move.
		map = emptyBoard();
		map[3][3] = map[3][4] = 5;
		setBoard(map);
		assertFalse((Boolean) call("isDead"));
	}
}
