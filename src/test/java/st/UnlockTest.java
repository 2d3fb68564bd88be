package st;

import static org.junit.Assert.assertEquals;

import com.wt.chllk.GameHost;

import org.junit.Test;

public class UnlockTest extends GameTest {

	private static int unlock(int unlocked, int level) {
		// With gameMod 0 the unlocked count is guankaNum[0]; the newest level is index count - 1.
		STPlay.guankaNum[0] = unlocked;
		STPlay.guankaSelectindex = level;
		GameHost.call(STPlay.class, "unLockMission");
		return STPlay.guankaNum[0];
	}

	/**
	 * Winning the newest level unlocks one more and saves it; an older level unlocks nothing; the
	 * second level unlocks only once the game is bought; the last level ranks the gold instead.
	 */
	@Test
	public void unlockingAtTheNewestLevel() throws Exception {
		toStart();
		hold();
		GameHost.set(STPlay.class, "gameMod", 0);
		assertEquals(4, unlock(3, 2));
		// guankaNum[0] is int 7 of the file, so the unlock was saved.
		assertEquals(4, saved()[7]);
		assertEquals(4, unlock(4, 0));

		STPlay.buyGame = 0;
		assertEquals(2, unlock(2, 1));
		STPlay.buyGame = 1;
		assertEquals(3, unlock(2, 1));

		STPlay.myGold = 77;
		// Level 19 is the last: nothing unlocks, the gold goes to rank_list[0] and myGold drops to
		// 0.
		assertEquals(20, unlock(20, 19));
		assertEquals(77, STPlay.rank_list[0]);
		assertEquals(0, STPlay.myGold);
	}
}
