/*
 * Round-trips the player save through State.save_PlayerData and load_PlayerData. fill writes a
 * distinct running number into each saved static of STPlay. values reads them back in the same
 * order, so a field that is dropped, swapped or misread changes the list. Refilling before the
 * load shows that the load, and not leftover values, restored them. Deleting shuiguo.dat then
 * shows that a failed load leaves every field as it was.
 */
package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wt.chllk.GameHost;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SaveFormatTest extends GameTest {

	/**
	 * These are public static int fields of STPlay, read and written by name; fill and values walk
	 * them in this order.
	 */
	private static final String[] FIELDS = {"myGold", "myGem", "maxScore", "itemShuaxinNum",
			"itemBoomNum", "itemChakanNum", "itemTimeNum", "card_shu", "card_niu", "card_hu", "card_tu",
			"card_long", "card_she", "card_ma", "card_yang", "card_hou", "card_ji", "card_gou", "card_zhu",
			"payRmb", "pay10", "pay15", "pay30", "mission_bgNum", "buyGame", "buyDLC_MIGONG",
			"buyDLC_WUJIN"};

	/** Every saved value, plain ints first, then the arrays. */
	private static List<Integer> values() throws Exception {
		List<Integer> values = new ArrayList<>();
		for (String name : FIELDS) {
			values.add(STPlay.class.getField(name).getInt(null));
		}
		for (int value : STPlay.guankaNum) {
			values.add(value);
		}
		for (int value : STPlay.rank_list) {
			values.add(value);
		}
		for (int[] stars : STPlay.gameWinStar) {
			for (int value : stars) {
				values.add(value);
			}
		}
		return values;
	}

	private static void fill(int start) throws Exception {
		int value = start;
		for (String name : FIELDS) {
			Field field = STPlay.class.getField(name);
			field.setInt(null, value++);
		}
		// guankaNum and rank_list are replaced by new arrays of 2 and 5, but gameWinStar is
		// written in place, so its shape comes from the game.
		STPlay.guankaNum = new int[] {value++, value++};
		STPlay.rank_list = new int[] {value++, value++, value++, value++, value++};
		for (int[] stars : STPlay.gameWinStar) {
			for (int i = 0; i < stars.length; i++) {
				stars[i] = value++;
			}
		}
	}

	/** shuiguo.dat reads back every field it was written from; without it nothing changes. */
	@Test
	public void saveFileReadsBackFieldForField() throws Exception {
		toStart();
		hold();
		fill(1);
		List<Integer> written = values();
		State.save_PlayerData();
		// saved() reads available() / 4 ints, so the file must hold 75 four-byte values.
		assertEquals(75, saved().length);
		// Different numbers are written here, so written can match again only if the load really
		// restores it.
		fill(1000);
		assertTrue(State.load_PlayerData());
		assertEquals(written, values());

		// With the file gone, the load has nothing to read and must report false.
		GameHost.activity.deleteFile("shuiguo.dat");
		fill(2000);
		List<Integer> unchanged = values();
		assertFalse(State.load_PlayerData());
		assertEquals(unchanged, values());
	}
}
