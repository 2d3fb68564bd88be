package st;
import android.hardware.SensorEventListener;

import com.vivo.sdkplugin.R;
import com.wt.chllk.MyKeyListener;
import java.io.IOException;
import java.util.Vector;

import wt.Effect;

public class STPlay extends State implements MyKeyListener, SensorEventListener {

	private static byte state;
	private byte lastState;

	public static int buyGame;
	public static int buyGameIndex;
	private static int gameMod;

	private static boolean isPause;

	private boolean isNotEnoughMoney;

	private int row, col;

	private int[][] map;
	private int[][] tishiMap;

	public static int guankaSelectindex = 0;
	public static int itemShuaxinNum = 1;
	public static int itemBoomNum = 1;
	public static int itemChakanNum = 1;
	public static int itemTimeNum = 1;

	public static int[] guankaNum = new int[] { 1, 1 };

	public static int card_shu = 0;
	public static int card_niu = 0;
	public static int card_hu = 0;
	public static int card_tu = 0;
	public static int card_long = 0;
	public static int card_she = 0;
	public static int card_ma = 0;
	public static int card_yang = 0;
	public static int card_hou = 0;
	public static int card_ji = 0;
	public static int card_gou = 0;
	public static int card_zhu = 0;

	public static int payRmb = 0;

	public static int pay10 = 0;
	public static int pay15 = 0;
	public static int pay30 = 0;

	private static boolean isShowShopGem;
	private static int shopGemIndex;

	private float[] x, y;

	private int[] readyImg;
	private int readyFrame;

	public static int[][] gameWinStar;

	public int picCount;

	private static Vector<Effect> vecEffects;

	private void randomIcons() {
		int i, j;
		// The grid grows by one cell on every side, giving a border ring of -1 around the playable
		// area. row and col are changed in place, so calling this twice without resetting them
		// widens the grid again.
		row += 2;
		col += 2;

		int temp = 0;

		map = new int[row][col];
		tishiMap = new int[row][col];

		for (i = 0; i < row; i++) {
			map[i][0] = -1;
			map[i][col - 1] = -1;
		}

		for (i = 0; i < col; i++) {
			map[0][i] = -1;
			map[row - 1][i] = -1;
		}
		int itemCardNum = 0;

		// Cells are filled in horizontal pairs, so each icon value appears an even number of times
		// and every value can be matched. This needs col - 2 (the inner width) to be even,
		// otherwise j + 1 reaches the border column.
		for (i = 1; i < row - 1; i++) {
			for (j = 1; j < col - 1; j += 2) {
				if (temp == 0) {
					// The first three times temp wraps to 0, icon 0 is still placed as a pair.
					// After that, 0 is skipped and the pair takes icon 1, so icon 0 appears in at
					// most three pairs.
					if (itemCardNum < 3) {// 道具卡数量
						itemCardNum++;
						map[i][j] = map[i][j + 1] = temp;
						temp++;
						if (temp == picCount) {
							temp = 0;
						}
						continue;
					} else {
						// once the item cards are placed, icon 0 is skipped
						temp++;
						map[i][j] = map[i][j + 1] = temp;
						temp++;
						if (temp == picCount) {
							temp = 0;
						}
						continue;
					}
				}
				map[i][j] = map[i][j + 1] = temp;
				temp++;
				if (temp == picCount) {
					temp = 0;
				}
			}
		}

		// Each inner cell is swapped with a random inner cell. Swapping keeps the number of each
		// icon value, so the pairing from the fill stays matchable. nextInt(row - 2) + 1 keeps the
		// target off the border, e.g. row 10 gives rows 1..8.
		for (j = 1; j < col - 1; j++) {
			for (i = 1; i < row - 1; i++) {
				int tmpV = map[i][j];
				int tmpX = nextInt(row - 2) + 1;
				int tmpY = nextInt(col - 2) + 1;
				map[i][j] = map[tmpX][tmpY];
				map[tmpX][tmpY] = tmpV;
			}
		}
	}

	private void runMenu() {
	}

	private void enterSelectMod() {
		setState((byte) 15);
	}

	private void enterSelectBg() {
		setState((byte) 13);
		so.sx = 0;
	}

	private void runStart() {

	}

	@Override
	public void onTouch(int type, float x, float y, long downTime, long eventTime, int pointCount, int touchIndex) {
		switch (state) {
		case -100:
			touchTest(type, x, y, pointCount, touchIndex);
			break;

		case 0:
			touchMenu(type, x, y);
			break;

		case 3:
			touchStart(type, x, y);
			break;

		case 1:
			if (!isPause) {
				// During play, touches are ignored until the ready animation has shown every frame
				// of readyImg.
				if (readyFrame > readyImg.length - 1) {
					touchPlay(type, x, y, pointCount, touchIndex);
				}
			} else {
				touchPause(type, x, y);
			}
			break;

		case 10:
			touchStartHelp(type, x, y);
			break;

		case 7:
			touchHelp(type, x, y);
			break;

		case 9:
			touchHighScore(type, x, y);
			break;

		case -1:
			touchCG(type, x, y);
			break;

		case 13:
			touchSelectBg(type, x, y);
			break;

		case 5:
			touchGameWin(type, x, y);
			break;

		case 4:
			touchGameOver(type, x, y);
			break;

		case 14:
			touchSelectMission(type, x, y);
			break;

		case 15:
			touchSelectMod(type, x, y);
			break;

		case 16:
			touchShop(type, x, y);
			break;

		case 43:
			touchReturnmenu_yes_no(type, x, y);
			break;

		case 45:
			touchDuihuan(type, x, y);
			break;

		case 46:
			touchZhajindan(type, x, y);
			break;

		case 53:
			touchShopPayBox(type, x, y);
			break;

		case 56:
			touchRank(type, x, y);
			break;
		}
	}

	private boolean isTouchReturn;

	/**
	 * Touch handlers follow a press/release pattern: action 0 arms a button flag when the touch
	 * lands in its circle. Action 1 fires only if the release is still inside the same circle,
	 * then clears the flag.
	 */
	private void touchRank(int pointerAction, float x, float y) {
		switch (pointerAction) {
		case 0:
			// Button hit areas are circles in design coordinates, scaled to the screen. The radius
			// is scaled with scaleSzieX, so the circles are not stretched by screen aspect.
			if (Math.hypot(x - scaleSzieX(428), y - scaleSzieY(798)) < scaleSzieX(40)) {
				isTouchReturn = true;
			}
			break;

		case 1:
			if (isTouchReturn) {
				if (Math.hypot(x - scaleSzieX(428), y - scaleSzieY(798)) < scaleSzieX(40)) {
					setState((byte) 19);
				}
			}
			isTouchReturn = false;
			break;
		}
	}

	private boolean isPayboxTouchGet;
	private boolean isPayboxTouchReturn;

	private int shopPayBoxIndex;

	/**
	 * Each reward in the pay box can be claimed only once, because the pay10/pay15/pay30 flag is
	 * set to 1 on success. The claim needs payRmb to reach that threshold. A reward that is
	 * already claimed gives no message at all.
	 */
	private void touchShopPayBox(int pointerAction, float x, float y) {
		switch (pointerAction) {
		case 0:
			if (Math.hypot(x - scaleSzieX(60), y - scaleSzieY(783)) < scaleSzieX(40)) {
				isPayboxTouchGet = true;
			} else if (Math.hypot(x - scaleSzieX(420), y - scaleSzieY(783)) < scaleSzieX(40)) {
				isPayboxTouchReturn = true;
			}
			break;

		case 1:
			if (isPayboxTouchReturn) {
				if (Math.hypot(x - scaleSzieX(420), y - scaleSzieY(783)) < scaleSzieX(40)) {
					setState((byte) 55);
				}
			}

			if (isPayboxTouchGet) {
				if (Math.hypot(x - scaleSzieX(60), y - scaleSzieY(783)) < scaleSzieX(40)) {
					switch (shopPayBoxIndex) {
					case 0:
						if (pay10 == 0) {
							if (payRmb >= 10) {
								pay10 = 1;
								try {
									save_PlayerData();
								} catch (IOException e) {
									e.printStackTrace();
								}
								setGameMessage(28);
							} else {
								setGameMessage(29);
							}
						}
						break;

					case 1:
						if (pay15 == 0) {
							if (payRmb >= 15) {
								pay15 = 1;
								try {
									save_PlayerData();
								} catch (IOException e) {
									e.printStackTrace();
								}
								setGameMessage(28);
							} else {
								setGameMessage(29);
							}
						}
						break;

					case 2:
						if (pay30 == 0) {
							if (payRmb >= 30) {
								pay30 = 1;
								try {
									save_PlayerData();
								} catch (IOException e) {
									e.printStackTrace();
								}
								setGameMessage(28);
							} else {
								setGameMessage(29);
							}
						}
						break;
					}
				}
			}

			isPayboxTouchGet = false;
			isPayboxTouchReturn = false;
			break;
		}
	}

	private boolean isTouchZhadanReturn;
	private boolean isShowChuizi;
	private int showChuiziIndex;

	/**
	 * On the first press inside one of the four panels, a 2x2 grid picks showChuiziIndex 0..3.
	 * Panels are ignored while isShowChuizi is already set, so the first choice holds.
	 */
	private void touchZhajindan(int pointerAction, float x, float y) {
		switch (pointerAction) {
		case 0:
			if (Math.hypot(x - scaleSzieX(230), y - scaleSzieY(785)) < scaleSzieX(35)) {
				isTouchZhadanReturn = true;
			}

			if (!isShowChuizi) {
				if (x > scaleSzieX(20) && x < scaleSzieX(224) && y > scaleSzieY(150) && y < scaleSzieY(409)) {
					isShowChuizi = true;
					showChuiziIndex = 0;
				} else if (x > scaleSzieX(253) && x < scaleSzieX(457) && y > scaleSzieY(150) && y < scaleSzieY(409)) {
					isShowChuizi = true;
					showChuiziIndex = 1;
				} else if (x > scaleSzieX(20) && x < scaleSzieX(224) && y > scaleSzieY(457) && y < scaleSzieY(715)) {
					isShowChuizi = true;
					showChuiziIndex = 2;
				} else if (x > scaleSzieX(253) && x < scaleSzieX(457) && y > scaleSzieY(457) && y < scaleSzieY(715)) {
					isShowChuizi = true;
					showChuiziIndex = 3;
				}
			}
			break;

		case 1:
			if (isTouchZhadanReturn) {
				if (Math.hypot(x - scaleSzieX(230), y - scaleSzieY(785)) < scaleSzieX(35)) {

					// For guankaSelectindex 1, leaving is gated on buyGame. When it is 0,
					// buyGameIndex is set and message 31 is shown instead of moving to state 48.
					if (guankaSelectindex == 1) {
						if (buyGame == 0) {
							buyGameIndex = 0;
							setGameMessage(31);
						} else {
							setState((byte) 48);
						}
					} else {
						setState((byte) 48);
					}

				}
			}
			isTouchZhadanReturn = false;
			break;
		}
	}

	private boolean isTouchCardDuihuan0;
	private boolean isTouchCardDuihuan1;
	private boolean isTouchCardDuihuan2;
	private boolean isTouchCardDuihuan3;
	private boolean isDuihuanTouchReturn;

	private void touchDuihuan(int pointerAction, float x, float y) {
		switch (pointerAction) {
		case 0:
			// Card rows are shifted down by a shared offset, posY. The same offset has to be used
			// on press and on release, or the two hit tests would disagree.
			float posY = scaleSzieY(40);
			if (Math.hypot(x - scaleSzieX(276), y - (scaleSzieY(183) + posY)) < scaleSzieX(40)) {
				if (haveDuihuan0()) {
					isTouchCardDuihuan0 = true;
				}
			} else if (Math.hypot(x - scaleSzieX(276), y - (scaleSzieY(323) + posY)) < scaleSzieX(40)) {// 兑换爆炸
				if (haveDuihuan1()) {
					isTouchCardDuihuan1 = true;
				}
			} else if (Math.hypot(x - scaleSzieX(276), y - (scaleSzieY(458) + posY)) < scaleSzieX(40)) {// 兑换刷新
				if (haveDuihuan2()) {
					isTouchCardDuihuan2 = true;
				}
			} else if (Math.hypot(x - scaleSzieX(276), y - (scaleSzieY(593) + posY)) < scaleSzieX(40)) {// 兑换时钟
				if (haveDuihuan3()) {
					isTouchCardDuihuan3 = true;
				}
			} else if (Math.hypot(x - scaleSzieX(405), y - scaleSzieY(785)) < scaleSzieY(35)) {
				isDuihuanTouchReturn = true;
			}
			break;

		case 1:
			posY = scaleSzieY(40);
			if (isTouchCardDuihuan0 && Math.hypot(x - scaleSzieX(276), y - (scaleSzieY(183) + posY)) < scaleSzieX(40)) {
				// haveDuihuan* is checked again on release, so the cards are never taken below
				// zero even if the count changed after the press. Each exchange uses one of each
				// of three cards to grant one item.
				if (haveDuihuan0()) {

					card_shu--;
					card_niu--;
					card_hu--;
					itemChakanNum++;

					sound_play(R.string.vivo_apk_download_now);

					try {
						save_PlayerData();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			if (isTouchCardDuihuan1 && Math.hypot(x - scaleSzieX(276), y - (scaleSzieY(323) + posY)) < scaleSzieX(40)) {// 兑换爆炸
				if (haveDuihuan1()) {

					card_tu--;
					card_long--;
					card_she--;
					itemBoomNum++;

					sound_play(R.string.vivo_apk_download_now);

					try {
						save_PlayerData();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			if (isTouchCardDuihuan2 && Math.hypot(x - scaleSzieX(276), y - (scaleSzieY(458) + posY)) < scaleSzieX(40)) {// 兑换刷新
				if (haveDuihuan2()) {

					card_ma--;
					card_yang--;
					card_hou--;
					itemShuaxinNum++;

					sound_play(R.string.vivo_apk_download_now);

					try {
						save_PlayerData();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			if (isTouchCardDuihuan3 && Math.hypot(x - scaleSzieX(276), y - (scaleSzieY(593) + posY)) < scaleSzieX(40)) {// 兑换时钟
				if (haveDuihuan3()) {

					card_ji--;
					card_gou--;
					card_zhu--;
					itemTimeNum++;

					try {
						save_PlayerData();
					} catch (IOException e) {
						e.printStackTrace();
					}

					sound_play(R.string.vivo_apk_download_now);
				}
			}

			if (isDuihuanTouchReturn) {
				if (Math.hypot(x - scaleSzieX(405), y - scaleSzieY(785)) < scaleSzieY(35)) {
					setState((byte) 52);
				}
			}

			isTouchCardDuihuan0 = false;
			isTouchCardDuihuan1 = false;
			isTouchCardDuihuan2 = false;
			isTouchCardDuihuan3 = false;
			isDuihuanTouchReturn = false;
			break;
		}

	}

	private boolean haveDuihuan3() {
		return card_ji > 0 && card_gou > 0 && card_zhu > 0;
	}

	private boolean haveDuihuan2() {
		return card_ma > 0 && card_yang > 0 && card_hou > 0;
	}

	private boolean haveDuihuan1() {
		return card_tu > 0 && card_long > 0 && card_she > 0;
	}

	private boolean haveDuihuan0() {
		return card_shu > 0 && card_niu > 0 && card_hu > 0;
	}

	private boolean isTouchReturnmenuYse, isTouchReturnmenuNo;

	private void touchReturnmenu_yes_no(int pointerAction, float x, float y) {
		switch (pointerAction) {
		case 0:
			if (Math.hypot(x - scaleSzieX(110), y - scaleSzieY(505)) < scaleSzieX(30)) {
				isTouchReturnmenuYse = true;
			} else if (Math.hypot(x - scaleSzieX(370), y - scaleSzieY(505)) < scaleSzieX(30)) {
				isTouchReturnmenuNo = true;
			}
			break;

		case 1:
			if (isTouchReturnmenuYse) {
				if (Math.hypot(x - scaleSzieX(110), y - scaleSzieY(505)) < scaleSzieX(30)) {
					setState((byte) 19);

					isNotEnoughMoney = false;
					isPause = false;

					sound_play(R.string.vivo_permission_deny_title);

					// Confirming a return to the menu after game over (lastState 4) resets
					// progress for modes 0 and 1. Their level goes back to 1 and all stars are
					// cleared. calcRank runs before saving so the saved data includes the new
					// rank.
					switch (lastState) {
					case 4:
						if (gameMod < 2) {
							guankaNum[gameMod] = 1;
							for (int i = 0; i < gameWinStar[gameMod].length; i++) {
								gameWinStar[gameMod][i] = 0;
							}
						}
						break;
					}

					calcRank();

					try {
						save_PlayerData();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			if (isTouchReturnmenuNo) {
				if (Math.hypot(x - scaleSzieX(370), y - scaleSzieY(505)) < scaleSzieX(30)) {
					// No returns to the state that opened the confirm dialog. This only works if
					// lastState was set before entering state 43.
					setState(lastState);
				}
			}

			isTouchReturnmenuYse = false;
			isTouchReturnmenuNo = false;
			break;
		}
	}

	/**
	 * Levels are numbered 0..19. Past the last level, the player goes to the return-to-menu
	 * dialog, with lastState 5 so that No comes back to the win screen. Effects are cleared before
	 * initGame so effects from the finished level do not carry over.
	 */
	private void nextMission() {
		if (guankaSelectindex < 19) {
			guankaSelectindex++;
			vecEffects.removeAllElements();
			setState((byte) 1);
			initGame();
			sound_play(R.string.vivo_apk_install_msg);
		} else {
			lastState = 5;
			setState((byte) 43);
		}
	}

	private int testFrame;

	private boolean isTouchPoint0;
	private boolean isTouchPoint1;

	/**
	 * In this handler, action 2 (move) records the touch position per pointer. id must be less
	 * than the length of the x/y arrays.
	 */
	private void touchTest(int pointerAction, float x, float y, int type, int id) {
		switch (pointerAction) {
		case 0:
			switch (testFrame) {
			case 0:
				testFrame = 1;
				break;

			case 1:
				testFrame = 2;
				break;

			case 2:
				testFrame = 0;
				break;
			}
			break;

		case 1:
			isTouchPoint0 = false;
			isTouchPoint1 = false;
			break;

		case 2:
			this.x[id] = x;
			this.y[id] = y;
			break;
		}
	}

	private int shopSelectIndex;
	private boolean isTouchShopReturn;

	private void touchShop(int pointerAction, float x, float y) {
		switch (pointerAction) {
		case 0:
			// While the gem result popup is showing, any press only dismisses it and is not
			// handled as a shop button.
			if (isShowShopGem) {
				isShowShopGem = false;
				return;
			}
			for (int i = 0; i < 8; i++) {
				// The eight shop slots lie on a 3-column grid: i % 3 gives the column and i / 3
				// the row. For example, i = 5 is column 2, row 1, centred at design (382, 572).
				if (Math.hypot(x - (scaleSzieX(102) + scaleSzieX(140) * (i % 3)), y - (scaleSzieY(402) + scaleSzieY(170) * (i / 3))) < scaleSzieX(50)) {
					shopSelectIndex = i;

					switch (shopSelectIndex) {
					// Slots 5..7 open the matching pay box only while its reward is still
					// unclaimed. shopPayBoxIndex is set either way.
					case 5:
						shopPayBoxIndex = 0;
						if (pay10 == 0) {
							setState((byte) 54);
						}
						break;

					case 6:
						shopPayBoxIndex = 1;
						if (pay15 == 0) {
							setState((byte) 54);
						}
						break;

					case 7:
						shopPayBoxIndex = 2;
						if (pay30 == 0) {
							setState((byte) 54);
						}
						break;
					}
				}
			}

			if (Math.hypot(x - scaleSzieX(383), y - scaleSzieY(256)) < scaleSzieX(40)) {
				setState((byte) 51);
			} else if (Math.hypot(x - scaleSzieX(433), y - scaleSzieY(804)) < scaleSzieX(40)) {
				isTouchShopReturn = true;
			}

			break;

		case 1:
			if (isTouchShopReturn) {
				if (Math.hypot(x - scaleSzieX(433), y - scaleSzieY(804)) < scaleSzieX(40)) {

					switch (lastState) {
					// Shop entered from gameplay (state 1) returns through state 50 instead of
					// jumping straight back into play.
					case 1:
						setState((byte) 50);
						break;

					default:
						setState(lastState);
						break;
					}

				}
			}
			isTouchShopReturn = false;
			break;
		}

		// Runs for every action after the shop handling. It only reacts to action 0, and shows a
		// description for slots 0..4.
		touchShopDown(pointerAction, x, y);
	}

	private void touchShopDown(int pointerAction, float x, float y) {
		switch (pointerAction) {
		case 0:
			if (Math.hypot(x - scaleSzieX(182), y - scaleSzieY(234)) < scaleSzieX(40)) {

				switch (shopSelectIndex) {
				case 0:
					setGameMessage(36);
					break;
				case 1:
					setGameMessage(37);
					break;
				case 2:
					setGameMessage(38);
					break;
				case 3:
					setGameMessage(39);
					break;
				case 4:
					setGameMessage(40);
					break;
				}
			}
			break;
		}
	}

	/**
	 * Each purchase adds its price to payRmb, which the pay box thresholds (10/15/30) are checked
	 * against. It then saves right away; a failed save is only logged, and the in-memory counts
	 * stay changed.
	 */
	public static void pay_buyItemTime() {
		payRmb += 3;
		itemTimeNum++;
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void pay_buyItemShuaxin() {
		payRmb += 2;
		itemShuaxinNum++;
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void pay_buyItemChakan() {
		payRmb += 2;
		itemChakanNum++;
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void pay_buyItemBoom() {
		payRmb += 2;
		itemBoomNum++;
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * One random card of twelve is added. Index 0..11 maps one-to-one onto the card counters in
	 * addRamGemCard. The shop then shows the result popup.
	 */
	public static void pay_buyRamGem() {
		isShowShopGem = true;
		shopGemIndex = nextInt(12);
		payRmb++;
		addRamGemCard(shopGemIndex);
		try {
			save_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void addRamGemCard(int index) {
		switch (index) {
		case 0:
			card_shu++;
			break;

		case 1:
			card_niu++;
			break;

		case 2:
			card_hu++;
			break;

		case 3:
			card_tu++;
			break;

		case 4:
			card_long++;
			break;

		case 5:
			card_she++;
			break;

		case 6:
			card_ma++;
			break;

		case 7:
			card_yang++;
			break;

		case 8:
			card_hou++;
			break;

		case 9:
			card_ji++;
			break;

		case 10:
			card_gou++;
			break;

		case 11:
			card_zhu++;
			break;
		}
	}

	SlidingOperation so;

}
