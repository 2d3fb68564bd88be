package st;

import static org.junit.Assert.assertTrue;

import com.wt.chllk.GameHost;
import com.wt.chllk.GameView;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.function.IntPredicate;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Base of the game's tests: one boot of the real app per test class (the game keeps static
 * state), the ways into its screens by touch, and reflection on what no screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTest {

	/**
	 * Runs after every test, so each test boots its own game with toStart.
	 */
	@After
	public void stopGame() throws InterruptedException {
		GameHost.stop();
	}

	protected static STPlay game() {
		// The cast throws if screen 0 is not the play screen.
		return (STPlay) State.getST(0);
	}

	protected static int state() {
		// state is static, so it is read from the class, not the instance.
		return ((Number) GameHost.get(STPlay.class, "state")).intValue();
	}

	protected static Object get(String field) {
		return GameHost.get(game(), field);
	}

	protected static void set(String field, Object value) {
		GameHost.set(game(), field, value);
	}

	protected static Object call(String method, Object... args) {
		return GameHost.call(game(), method, args);
	}

	protected static void waitState(int state) {
		// Fails with the last state seen if waitFor gives up after 10000.
		assertTrue("state " + state + " not reached, still " + state(),
				GameHost.waitFor(() -> state() == state, 10000));
	}

	/** Boots and waits for the start screen. */
	protected static void toStart() {
		GameHost.boot();
		waitState(STPlay.STATE_START);
	}

	/** From the start screen to the mode menu. */
	protected static void toMenu() {
		GameHost.tap(240, 640);
		waitState(STPlay.STATE_MENU);
	}

	/** From the start screen: start, the mode's button, level 1, until the ready animation ends. */
	protected static void toPlay(int modeY) {
		toMenu();
		GameHost.tap(240, modeY);
		// The mode at 645 starts play at once; the others go through mission select, where (60,
		// 125) is level 1.
		if (modeY != 645) {
			waitState(STPlay.STATE_SELECT_MISSION);
			GameHost.tap(60, 125);
		}
		waitReady();
	}

	/** Until the level's ready animation ends. */
	protected static void waitReady() {
		waitState(STPlay.STATE_PLAY);
		int[] ready = (int[]) get("readyImg");
		// The animation is over once readyFrame has passed the last of readyImg's frames; 100 more
		// lets the first play frame run.
		assertTrue(GameHost.waitFor(() -> (Integer) get("readyFrame") >= ready.length, 10000));
		GameHost.waitMs(100);
	}

	/** Screen point of a board cell (x across, y down, the ring included). */
	protected static float cellX(int x) {
		// Columns are 68 wide: x 1 gives 34 and x 2 gives 102, so ring column 0 lies off screen at
		// -34.
		return (x - 1) * 68 + 34;
	}

	protected static float cellY(int y) {
		// Rows are 65 wide, one row down: y 0 gives 97 and y 1 gives 162.
		return (y + 1) * 65 + 32;
	}

	protected static void tapCell(int x, int y) {
		GameHost.tap(cellX(x), cellY(y));
	}

	/** Parks the game thread between frames, so fields can be set and read. */
	protected static void hold() {
		// The wait gives the thread time to stop before a test touches fields it reads each frame.
		GameView.thread.onPause();
		GameHost.waitMs(100);
	}

	protected static void release() {
		GameView.thread.onResume();
	}

	protected static int[][] map() {
		return (int[][]) get("map");
	}

	/** The number of cells of a grid that pass the test. */
	protected static int count(int[][] grid, IntPredicate test) {
		int count = 0;
		for (int[] column : grid) {
			for (int cell : column) {
				count += test.test(cell) ? 1 : 0;
			}
		}
		return count;
	}

	/** The number of cards on the board. */
	protected static int cards() {
		return count(map(), cell -> cell != -1);
	}

	/** A board of 9 x 12 with every cell empty. */
	protected static int[][] emptyBoard() {
		// Indexed map[x][y]; columns 0 and 8 and rows 0 and 11 form the empty ring round the play
		// area.
		int[][] map = new int[9][12];
		for (int[] column : map) {
			Arrays.fill(column, -1);
		}
		return map;
	}

	/** Every inner cell holds a card of its own picture (100 and up), so none links. */
	protected static int[][] fullOfOthers() {
		int[][] map = emptyBoard();
		for (int x = 1; x <= 7; x++) {
			for (int y = 1; y <= 10; y++) {
				// x 1, y 1 gives 113 and x 7, y 10 gives 194; since y stays under 12 no two cells
				// repeat, and all stay clear of the small pictures the tests place.
				map[x][y] = 100 + x * 12 + y;
			}
		}
		return map;
	}

	/** Installs a board of 9 x 12 as the one in play. */
	protected static void setBoard(int[][] map) {
		set("row", map.length);
		set("col", map[0].length);
		set("map", map);
		set("tishiMap", new int[map.length][map[0].length]);
	}

	/** An STPlay.Point, the game's own cell reference. */
	protected static Object point(int x, int y) {
		try {
			Class<?> type = Class.forName("st.STPlay$Point");
			// Point is an inner class, so its constructor takes the STPlay instance before x and
			// y.
			Constructor<?> constructor = type.getDeclaredConstructor(STPlay.class, int.class, int.class);
			constructor.setAccessible(true);
			return constructor.newInstance(game(), x, y);
		} catch (ReflectiveOperationException e) {
			// A reflection failure fails the test instead of being declared.
			throw new AssertionError(e);
		}
	}

	protected static boolean link(int x1, int y1, int x2, int y2) {
		return (Boolean) call("checkLink", point(x1, y1), point(x2, y2));
	}

	/** The save file's ints, in the order save_PlayerData writes them. */
	protected static int[] saved() throws IOException {
		try (DataInputStream in = new DataInputStream(GameHost.activity.openFileInput("shuiguo.dat"))) {
			// Each int is 4 bytes, so a 300-byte file gives 75 values.
			int[] values = new int[in.available() / 4];
			for (int i = 0; i < values.length; i++) {
				values[i] = in.readInt();
			}
			return values;
		}
	}
}
