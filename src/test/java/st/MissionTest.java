/*
 * Drives checkMission directly on a board with known pictures in column 1. It tracks
 * missionCardIndex as the number of mission pictures matched in order, and isMissCardComplete once
 * all three are matched.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MissionTest extends GameTest {

	private static int index() {
		return (Integer) get("missionCardIndex");
	}

	/** The three mission pictures count only in order; a wrong one starts the count again. */
	@Test
	public void missionCardsInOrder() {
		toStart();
		hold();
		int[][] map = emptyBoard();
		// Rows 1 to 3 hold the three mission pictures in order, and row 4 holds 9, which is not
		// among them.
		map[1][1] = 3;
		map[1][2] = 5;
		map[1][3] = 7;
		map[1][4] = 9;
		setBoard(map);
		set("missCardMap", new int[] {3, 5, 7});
		set("missionCardIndex", 0);
		set("isMissCardComplete", false);

		call("checkMission", 1, 2);
		assertEquals("the second picture first does not count", 0, index());
		call("checkMission", 1, 1);
		assertEquals(1, index());
		call("checkMission", 1, 4);
		assertEquals("a wrong picture resets", 0, index());
		call("checkMission", 1, 1);
		call("checkMission", 1, 2);
		assertEquals(2, index());
		// After 3 and 5, a second 3 arrives where 7 is due; the count drops to 0 and does not
		// restart at 1.
		call("checkMission", 1, 1);
		assertEquals(0, index());
		assertFalse((Boolean) get("isMissCardComplete"));

		call("checkMission", 1, 1);
		call("checkMission", 1, 2);
		call("checkMission", 1, 3);
		assertTrue((Boolean) get("isMissCardComplete"));
		// Once complete, a wrong picture leaves the index at 3.
		call("checkMission", 1, 4);
		assertEquals("a finished mission stays finished", 3, index());
	}
}
