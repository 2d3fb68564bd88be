/*
 * Runs randomMigongIcons for each of 20 maze levels in mode 0. Each dealt map is compared with
 * Data.iconMap: there must be a card exactly where the layout holds 1, and every picture must
 * appear an even number of times.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MazeDealTest extends GameTest {

	/** Each maze level deals its cards exactly onto its layout's 1s, every picture in pairs. */
	@Test
	public void mazeLevelsDealOntoTheirLayouts() {
		toStart();
		hold();
		set("gameMod", 0);
		for (int level = 0; level < 20; level++) {
			STPlay.guankaSelectindex = level;
			// Level 0 gives 10 pictures, levels 1 and 2 give 11, and level 19 gives 20.
			int pictures = (level + 1) / 2 + 10;
			set("picCount", pictures);
			set("row", 7);
			set("col", 10);
			call("randomMigongIcons");
			int[][] map = map();
			int[][] layout = Data.iconMap[level];
			assertEquals(9, map.length);
			assertEquals(12, map[0].length);
			int[] count = new int[pictures];
			for (int x = 0; x < 9; x++) {
				for (int y = 0; y < 12; y++) {
					// layout is indexed [y][x] and map [x][y], hence the swapped indices.
					assertEquals("level " + level + " cell " + x + "," + y, layout[y][x] == 1, map[x][y] != -1);
					if (map[x][y] != -1) {
						count[map[x][y]]++;
					}
				}
			}
			for (int picture = 0; picture < pictures; picture++) {
				assertTrue("level " + level + " picture " + picture, count[picture] % 2 == 0);
			}
		}
	}
}
