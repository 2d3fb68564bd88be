/*
 * Calls calcGameWin in mode 0 with a mission time of 600. win sets the used time and the mission
 * flag, then reads the level's stars from gameWinStar[0], alongside the timeRemaining shown.
 */
package st;

import static org.junit.Assert.assertEquals;

import com.wt.chllk.GameHost;

import org.junit.Test;

public class StarsTest extends GameTest {

	private static int win(int level, long used, boolean mission) {
		STPlay.guankaSelectindex = level;
		GameHost.set(STPlay.class, "useTimer", used);
		set("isMissCardComplete", mission);
		set("isWinStar", new boolean[2]);
		call("calcGameWin");
		return STPlay.gameWinStar[0][level];
	}

	/** One star for the clear, one for half the time or less, one for the mission; the best stays. */
	@Test
	public void starsFromTimeAndMission() throws Exception {
		toStart();
		hold();
		GameHost.set(STPlay.class, "gameMod", 0);
		set("missionTime", 600f);

		// 300 is exactly half of 600, so the clear, time and mission stars all count.
		assertEquals(3, win(4, 300, true));
		assertEquals(50, get("timeRemaining"));
		// The win is saved at once; in the file, level 4's stars sit at 32 + 4.
		assertEquals(3, saved()[32 + 4]);
		assertEquals("a worse result keeps the best", 3, win(4, 500, false));

		// 301 is just over half, so only the clear star remains.
		assertEquals(1, win(5, 301, false));
		assertEquals(2, win(6, 301, true));
		// Using no time earns the time star even without the mission.
		assertEquals(2, win(7, 0, false));
		assertEquals("time left is shown up to 99", 99, get("timeRemaining"));
	}
}
