package st;

import android.graphics.Bitmap;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Message;

import com.vivo.sdkplugin.R;
import com.wt.chllk.MyKeyListener;
import java.io.IOException;
import java.util.Vector;

import wt.Effect;

public class STPlay extends State implements MyKeyListener, SensorEventListener {

	public static int guankaSelectindex = 0;
	public static int itemShuaxinNum = 1, itemBoomNum = 1, itemChakanNum = 1,
			itemTimeNum = 1;
	public static int[] guankaNum = { 1, 1 };
	public static int card_shu = 0, card_niu = 0, card_hu = 0, card_tu = 0,
			card_long = 0, card_she = 0, card_ma = 0, card_yang = 0,
			card_hou = 0, card_ji = 0, card_gou = 0, card_zhu = 0;

	public static int payRmb = 0;// 玩家付费记录
	public static int buyDLC_MIGONG = 0;// 是否有密宫玩法
	public static int buyDLC_WUJIN = 0;// 是否有无尽玩法

	public static int buyGame = 0;
	public static int buyGameIndex = 0;

	private static float shockX = 0, shockY = 0;
	private static int ShockSmall_LR_Timer = 0;
	private static int ShockSmall_lrud_timer = 0;
	private static int Shock_lrud_timer = 0;
	private static float Shock_lrud_power = 0;
	private boolean isShockMoveRight;
	private boolean isShockMoveDown;
	private static int gameMod = 0;
	private int missionTimer = 0;
	private int[] m_bitmap1, m_bitmap2;

	private int m_width, m_height;

	private boolean m_isRunning = false;
	private RefreshHandler mRedrawHandler;

	private int[][] map;
	private int row, col;
	private int lastX, lastY, curX, curY;
	private int boomP0X, boomP0Y, boomP1X, boomP1Y;
	private int baozhaFrame;
	private boolean isDrawLine, isLine, isWin, isLoose, isCheckMap;
	private Point[] p;
	private float[] x, y;

	public static void addScore(int num) {
	}

	private static Vector<Effect> vecEffects;

	public static void setShock_small_lr() {
		ShockSmall_LR_Timer = 6;
	}

	private void runShock() {
		if (ShockSmall_LR_Timer > 0) {
			ShockSmall_LR_Timer--;
			if (ShockSmall_LR_Timer == 0) {
				shockX = 0;
				shockY = 0;
			}

			// The offset jitters by one step per frame and reverses once past ±2 scaled units. It
			// resets to 0 on the frame the timer hits zero, but that frame still applies one more
			// step afterwards.
			if (!isShockMoveRight) {
				shockX -= scaleSzieX(2.0F);

				if (shockX < -scaleSzieX(2.0F)) {
					isShockMoveRight = true;
				}
			} else {
				shockX += scaleSzieX(2.0F);

				if (shockX > scaleSzieX(2.0F)) {
					isShockMoveRight = false;
				}
			}
		}
		if (ShockSmall_lrud_timer > 0) {
			ShockSmall_lrud_timer--;
			if (ShockSmall_lrud_timer == 0) {
				shockX = 0;
				shockY = 0;
			}

			if (!isShockMoveRight) {
				shockX -= scaleSzieX(2.0F);

				if (shockX < -scaleSzieX(2.0F)) {
					isShockMoveRight = true;
				}
			} else {
				shockX += scaleSzieX(2.0F);

				if (shockX > scaleSzieX(2.0F)) {
					isShockMoveRight = false;
				}
			}

			if (!isShockMoveDown) {
				shockY -= scaleSzieY(2.0F);

				if (shockY < -scaleSzieY(2.0F)) {
					isShockMoveDown = true;
				}
			} else {
				shockY += scaleSzieY(2.0F);

				if (shockY > scaleSzieY(2.0F)) {
					isShockMoveDown = false;
				}
			}
		}

		if (Shock_lrud_timer > 0) {
			Shock_lrud_timer--;
			if (Shock_lrud_timer == 0) {
				shockX = 0;
				shockY = 0;
			}

			if (!isShockMoveRight) {
				shockX -= scaleSzieX(Shock_lrud_power);

				if (shockX < -scaleSzieX(Shock_lrud_power)) {
					isShockMoveRight = true;
				}
			} else {
				shockX += scaleSzieX(Shock_lrud_power);

				if (shockX > scaleSzieX(Shock_lrud_power)) {
					isShockMoveRight = false;
				}
			}

			if (!isShockMoveDown) {
				shockY -= scaleSzieY(Shock_lrud_power);

				if (shockY < -scaleSzieY(Shock_lrud_power)) {
					isShockMoveDown = true;
				}
			} else {
				shockY += scaleSzieY(Shock_lrud_power);

				if (shockY > scaleSzieY(Shock_lrud_power)) {
					isShockMoveDown = false;
				}
			}
		}
	}

	private static void setShock_small_lrud() {
		ShockSmall_lrud_timer = 6;
	}

	public static void setShock(int time, int power) {
		Shock_lrud_timer = time;
		Shock_lrud_power = power;
	}

	public static void buyGame() {
		switch (buyGameIndex) {
		case 0:
			// Buying option 0 unlocks one more level in the current mode, while option 1 only
			// changes state. Both add 4 to payRmb and persist.
			guankaNum[gameMod]++;
			setState((byte) 48);
			break;
		case 1:
			setState((byte) 17);
			break;
		default:
			break;
		}
		payRmb += 4;
		buyGame = 1;
		try {
			save_PlayerData();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	public static void notBuyGame() {
		System.out.println("取消购买游戏buyGameIndex:" + buyGameIndex);
		switch (buyGameIndex) {
		case 0:

			notBuyGame0();

			break;
		default:
			break;
		}
	}

	private static void notBuyGame0() {
		// A cancelled purchase takes back the item chosen by jindanItemIndex: 0–11 for the cards,
		// 12–15 for the items. No floor is applied, so counts can go negative.
		switch (jindanItemIndex) {
		case 0:
			card_shu--;
			break;
		case 1:
			card_niu--;
			break;
		case 2:
			card_hu--;
			break;
		case 3:
			card_tu--;
			break;
		case 4:
			card_long--;
			break;
		case 5:
			card_she--;
			break;
		case 6:
			card_ma--;
			break;
		case 7:
			card_yang--;
			break;
		case 8:
			card_hou--;
			break;
		case 9:
			card_ji--;
			break;
		case 10:
			card_gou--;
			break;
		case 11:
			card_zhu--;
			break;
		case 12:
			itemBoomNum--;
			break;
		case 13:
			itemChakanNum--;
			break;
		case 14:
			itemShuaxinNum--;
			break;
		case 15:
			itemTimeNum--;
			break;

		default:
			break;
		}
		try {
			save_PlayerData();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		setState((byte) 19);
	}

	public static void buyDLC_mofang() {
		buyDLC_MIGONG = 1;
		payRmb += 2;
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void buyDLC_wujing() {
		buyDLC_WUJIN = 1;
		payRmb += 2;
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void notBuyDLC_mofang() {
	}

	class Point {
		public int x;
		public int y;

		public Point(int x, int y) {
			this.x = x;
			this.y = y;
		}

		public boolean equals(Point p) {
			return (p.x == this.x && p.y == this.y);
		}

		public boolean isOut() {
			// The bounds are inclusive of row and col, one past the last map index. A point at x
			// == row therefore counts as inside, and indexing map with it would overflow.
			return x < 0 || x > row || y < 0 || y > col;
		}
	}

	class Line {
		public int direct;
		public Point a;
		public Point b;

		public Line() {
		}

		public Line(int direct, Point a, Point b) {
			this.direct = direct;
			this.a = a;
			this.b = b;
		}
	}

	private void autoLine() {
		isCheckMap = true;
		// The board is reshuffled until at least one link exists. Otherwise the random search
		// below could loop forever.
		while (isDead()) {
			rearrange();
		}
		// Random pairs are tried until checkLink accepts one. A pair with both cells equal or
		// already empty can still be drawn, so the exit depends on the per-point test below.
		while (isCheckMap) {
			p = new Point[2];
			int tempP0X = nextInt(row);
			int tempP0Y = nextInt(col);
			int tempP1X = nextInt(row);
			int tempP1Y = nextInt(col);
			p[0] = new Point(tempP0X, tempP0Y);
			p[1] = new Point(tempP1X, tempP1Y);
			if (checkLink(p[0], p[1])) {
				for (Point point : p) {
					// Each in-range, non-empty endpoint is cleared and the link animation is
					// armed. isCheckMap is then cleared so the outer search ends.
					if (!point.isOut() && map[point.x][point.y] != -1) {
						map[point.x][point.y] = -1;
						lastX = tempP0X;
						lastY = tempP0Y;
						curX = tempP1X;
						curY = tempP1Y;
						boomP0X = tempP0X;
						boomP0Y = tempP0Y;
						boomP1X = tempP1X;
						boomP1Y = tempP1Y;

						addSmallTime();
						getItemAutoCard(lastX, lastY);
						checkFlashCard(lastX, lastY);
						sound_play(R.string.vivo_permission_deny_content);
						// 准备爆炸
						baozhaFrame = 0;
						isCheckMap = false;
						isLine = true;
						isDrawLine = true;
						// The redraw handler fires after 500 ms to reset the link state and apply
						// level shifts.
						mRedrawHandler.sleep(500);
					}
				}
			}
		}
	}

	private void getItemAutoCard(int x, int y) {
		// This checks the cell at curX/curY, not the x/y passed in. x/y only choose where a random
		// item appears.
		if (map[curX][curY] == 0) {
			// nextInt(4) yields 0..3 if it follows the usual exclusive bound, so case 4 would
			// never be reached.
			switch (nextInt(4)) {
			case 0:
				addTrouble_blackScreen();
				break;
			case 1:
				addTrouble_mouse();
				break;
			case 2:
				addTrouble_touchNumble();
				break;
			case 3:
				addRandomItem(x, y);
				break;
			case 4:
				addTrouble_addCard(3);
				break;
			}

		}
	}

	private void initWater(Bitmap img) {
		m_width = img.getWidth();
		m_height = img.getHeight();

		m_buf1 = new short[m_width * m_height];
		m_buf2 = new short[m_width * m_height];
		m_bitmap1 = new int[m_width * m_height];
		m_bitmap2 = new int[m_width * m_height];

		img.getPixels(m_bitmap1, 0, m_width, 0, 0, m_width, m_height);

		m_isRunning = true;

	}

	private short[] m_buf1, m_buf2;
	private int m_preX, m_preY;

	private void drawWater() {
		canvas.drawBitmap(m_bitmap2, 0, m_width, 0, 0, m_width, m_height, false,
				null);

	}

	private void dropWater(float x, float y, int r, int power) {
		int tempX = (int) x;
		int tempY = (int) y;
		dropStone(tempX, tempY, 20, 60);
		m_preX = tempX;
		m_preY = tempY;

	}

	private void runWater() {

		rippleSpread();
		rippleRender();
	}

	// spread the wave into the other buffer with damping, then swap buffers
	private void rippleSpread() {
		// Each cell's new height is half the sum of its four neighbours minus its previous height.
		// The loop skips the first and last rows so i - m_width and i + m_width stay in bounds.
		// The i - 1 and i + 1 reads wrap into the adjacent row at the edge columns.
		for (int i = m_width, len = m_width * (m_height - 1); i < len; i++) {
			m_buf2[i] = (short) (((m_buf1[i - 1] + m_buf1[i + 1]
					+ m_buf1[i - m_width] + m_buf1[i + m_width]) >> 1) - m_buf2[i]);

			// Damping removes 1/32 of the height each step, so a ripple dies out. For example, 320
			// becomes 310.
			m_buf2[i] -= m_buf2[i] >> 5;
		}

		short[] pTemp = m_buf1;
		m_buf1 = m_buf2;
		m_buf2 = pTemp;
	}

	private void rippleRender() {

		// i_width is the flat index of row i, column j. It starts at m_width (row 1) and advances
		// once per pixel, so it never needs recomputing from i and j.
		for (int i = 1, i_width = m_width, t; i < m_height - 1; i++) {
			for (int j = 0; j < m_width; j++, i_width++) {
				t = (m_buf1[i_width - m_width] - m_buf1[i_width + m_width]);
				// The offset shifts the source pixel by the horizontal slope plus the vertical
				// slope times one row. A slope of 2 across and 1 down samples the pixel 2 +
				// m_width away.
				int offset = (m_buf1[i_width - 1] - m_buf1[i_width + 1])
						+ t * m_width;
				// Out-of-range sources fall back to the unshifted pixel. Index 0 itself is also
				// excluded, because the test is strictly greater than zero.
				if (i_width + offset > 0
						&& i_width + offset < m_width * m_height) {
					m_bitmap2[i_width] = m_bitmap1[i_width + offset];
				} else {
					m_bitmap2[i_width] = m_bitmap1[i_width];
				}
			}
		}

	}

	private void dropStone(int x, int y, int stoneSize, int stoneWeight) {
		int i, j;
		// The whole square of side 2 * stoneSize must lie inside the image, or the stone is
		// ignored. This keeps m_width * j + i within the buffers.
		if ((x + stoneSize <= m_width) && (y + stoneSize <= m_height)
				&& (x - stoneSize >= 0) && (y - stoneSize >= 0)) {
			// squared radius of the stone
			int value = stoneSize * stoneSize;

			for (i = (x - stoneSize); i < (x + stoneSize); i++) {
				for (j = (y - stoneSize); j < (y + stoneSize); j++) {
					// Only cells strictly inside the circle of radius stoneSize are set, so the
					// square becomes a disc.
					if (((i - x) * (i - x) + (j - y) * (j - y)) < value) {
						m_buf1[m_width * j + i] = (short) -stoneWeight;
					}
				}
			}

			resume();
		}
	}

	private void dropStoneLine(int x, int y, int stoneSize, int stoneWeight) {
		int i, j;
		if ((x + stoneSize <= m_width) && (y + stoneSize <= m_height)
				&& (x - stoneSize >= 0) && (y - stoneSize >= 0)) {

			for (i = (x - stoneSize); i < (x + stoneSize); i++) {
				for (j = (y - stoneSize); j < (y + stoneSize); j++) {
					// This fills the full square with a fixed depth of -40; stoneWeight is not
					// used here.
					m_buf1[m_width * j + i] = (short) -40;
				}
			}

			resume();
		}
	}

	private void bresenhamDrop(int xs, int ys, int xe, int ye, int size,
			int weight) {
		int dx = xe - xs;
		int dy = ye - ys;
		int x = xs, y = ys;

		// From here dx and dy are magnitudes. The step signs are recomputed from the raw
		// differences in each branch.
		dx = (dx < 0) ? -dx : dx;
		dy = (dy < 0) ? -dy : dy;

		if (dx == 0 && dy == 0) {
			dropStoneLine(x, y, size, weight);
		} else if (dx == 0) {
			int ydiff = ye - ys;
			int yinc;
			if (ydiff > 0) {
				yinc = 1;
			} else {
				yinc = -1;
			}

			// The loop drops dy stones, so the end point itself is never stamped. Only the start
			// point is stamped when the two points coincide.
			for (int i = 0; i < dy; i++) {
				dropStoneLine(x, y, size, weight);
				y += yinc;
			}
		} else if (dy == 0) {
			int xdiff = xe - xs;
			int xinc;
			if (xdiff > 0) {
				xinc = 1;
			} else {
				xinc = -1;
			}
			for (int i = 0; i < dx; i++) {
				dropStoneLine(xs, ys, size, weight);
				xs += xinc;
			}
		} else if (dx > dy) {
			// This is the integer Bresenham decision value for shallow lines, with x as the
			// driving axis. p < 0 keeps y unchanged, otherwise y steps and p gains 2*(dy-dx).
			int p = 2 * dy - dx;
			int inc1 = (dy << 1);
			int inc2 = (dy - dx) << 1;
			int xdiff = xe - xs;
			int xinc;
			if (xdiff > 0) {
				xinc = 1;
			} else {
				xinc = -1;
			}
			int ydiff = ye - ys;
			int yinc;
			if (ydiff > 0) {
				yinc = 1;
			} else {
				yinc = -1;
			}

			for (int i = 0; i < dx; i++) {
				dropStoneLine(xs, ys, size, weight);
				xs += xinc;

				if (p < 0) {
					p += inc1;
				} else {
					ys += yinc;
					p += inc2;
				}
			}
		} else {
			// This is the mirror case for steep lines, with y as the driving axis.
			int p = 2 * dx - dy;
			int inc1 = (dx << 1);
			int inc2 = (dx - dy) << 1;
			int xdiff = xe - xs;
			int xinc;
			if (xdiff > 0) {
				xinc = 1;
			} else {
				xinc = -1;
			}
			int ydiff = ye - ys;
			int yinc;
			if (ydiff > 0) {
				yinc = 1;
			} else {
				yinc = -1;
			}
			for (int i = 0; i < dy; i++) {
				dropStoneLine(xs, ys, size, weight);
				ys += yinc;

				if (p < 0) {
					p += inc1;
				} else {
					xs += xinc;
					p += inc2;
				}
			}
		}
		resume();
	}

	public void resume() {
		m_isRunning = true;
	}

	private static int jindanItemIndex = 0;

	@Override
	public void pay_retry() {
		vecEffects.removeAllElements();

		initGame();
		setState((byte) 1);
		sound_play(R.string.vivo_apk_install_msg);
	}

	@Override
	public void pay_passMission() {
		passMission();
	}

	class RefreshHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// A mission timer at or below zero marks the round lost when the link delay expires.
			if (missionTimer <= 0) {
				isLoose = true;
			}
			isLine = false;
			isWin = false;
			lastX = 0;
			curX = 0;
			lastY = 0;
			curY = 0;
			if (gameMod == 1) {
				// In game mode 1, higher levels shift tiles after each link. Level 11 and up
				// shifts the whole board both ways, 7 and up shifts horizontally around the linked
				// points, and 3 and up shifts vertically.
				if (guankaSelectindex >= 11) {
					for (int i = 0; i < row; i++) {
						for (int j = 0; j < col; j++) {
							horizonLoad(i, j);
							verticalLoad(i, j);
						}
					}
				} else if (guankaSelectindex >= 7) {
					horizonLoad(p[0].x, p[0].y);
					horizonLoad(p[p.length - 1].x, p[p.length - 1].y);
					horizonLoad(p[0].x, p[0].y);
				} else if (guankaSelectindex >= 3) {
					verticalLoad(p[0].x, p[0].y);
					verticalLoad(p[p.length - 1].x, p[p.length - 1].y);
					verticalLoad(p[0].x, p[0].y);
				}
			}
			// The board is reshuffled while no move remains. Stopping once the board is won avoids
			// reshuffling an empty board forever.
			while (isDead() && !gameWin()) {
				rearrange();
				sound_play(R.string.vivo_logining_message);//切换图片
			}
		}

		public void sleep(long delayMillis) {
			// Any pending refresh is dropped first, so only the latest delay runs.
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}

	}

}
