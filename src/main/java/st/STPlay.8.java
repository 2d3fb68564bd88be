package st;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.hardware.SensorEventListener;

import com.vivo.sdkplugin.R;
import com.wt.chllk.MyKeyListener;
import java.io.IOException;
import java.util.Vector;

import wt.Effect;
import wt.ImageName;
import wt.MyButton;

/**
 * Game screen state. process() runs once per tick: it first handles image-release states, then,
 * unless paused, dispatches on the state byte.
 */
public class STPlay extends State implements MyKeyListener, SensorEventListener {
	public static int buyGame;
	private static int comboNum;// 连击数量
	private static long comboStartTimer;
	private static int comboTimer;
	private static float comboX;// 连击数动画X
	public static int gameTimer;// 游戏计时器
	private static boolean isCombo;
	private static boolean isPause;
	private static boolean isShengyinOpen;
	private static int jindanItemIndex;
	private static byte state;
	public static int myGold = 0;
	public static int itemShuaxinNum = 1;
	public static int itemBoomNum = 1;
	public static int itemChakanNum = 1;
	public static int itemTimeNum = 1;

	// ------------------卡片需要数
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

	private static Vector<Effect> vecEffects;
	private static Vector<MyButton> vecButtons;
	private MyButton buttonMenu_more;
	private int chuiziFrame;
	private int col;
	private int flashCardCanNum;
	private int gameBgFrame;
	private int gameName0Frame;
	private int gameNameSmallFrame;
	private float gameOverY;// 游戏结束界面的Y坐标
	private int gamewinFrame;
	private float gamewinY;// 游戏胜利界面的Y坐标
	private boolean isMissCardComplete;
	private boolean isNotEnoughMoney;
	private boolean isShowChuizi;// 显示砸金蛋的进度
	private boolean isZhadanCalc;
	private boolean isZhadanShowItem;// 金蛋开完后显示种类
	private int jindan0Frame;
	private int jindan1Frame;
	private int jindan2Frame;
	private int jindan3Frame;
	private byte lastState;
	private int lastWinState;
	private int[][] map;
	private int missionCardIndex;
	private int readyFrame;
	private int row;
	private int shopIconFrame;
	private int showChuiziIndex;
	private int winstate;
	private Bitmap[][] missionCard;
	private int[] missCardFrame;
	private int[] jindanImg;
	private int[] chuiziImg;
	private int[] gamewinImg;
	private int[] shopIconImg;
	private int[] readyImg;
	private int[] num_comboImg;
	private int flashCardRow;
	private int flashCardCol;
	private int[] gameName0Img;
	private int[] gamebgImg;
	private int[] gameNameSmallImg;
	private Paint paint;

	private void drawMissionCard() {
		for (int i = 0; i < missionCard.length; i++) {
			if (missionCardIndex > i) {
				drawMyImage(ImageName.IMG_UI_MISSION_OVER, scaleSzieX(240) + i
						* scaleSzieX(60), scaleSzieY(32), 3, 0);
			} else {
				drawMyImage(ImageName.IMG_UI_MISSION_PLAYING, scaleSzieX(240)
						+ i * scaleSzieX(60), scaleSzieY(32), 3, 0);
			}
			drawImage(missionCard[i][missCardFrame[i]], scaleSzieX(240) + i
					* scaleSzieX(60), scaleSzieY(32), 3, 0);
		}
		// 完成牌组后显示文字
		if(isMissCardComplete){
			drawMyImage(ImageName.IMG_MISSIONCOMPLE, scaleSzieX(302), 0, 17, 0);
		}
	}

	private void drawCombo() {
		// The combo is only shown from the second consecutive match on.
		if (comboNum > 1) {
			// comboX is reset to 0 when a combo starts. The label's left edge is SCREEN_WIDTH -
			// comboX, so it begins at the right screen edge.
			drawMyImage(ImageName.IMG_COMBO, SCREEN_WIDTH - comboX + scaleSzieX(65), scaleSzieY(120), 20, 0);
			float comboLeft = SCREEN_WIDTH - comboX;
			// 数字位数越多，起始位置越靠左
			draw_numToImg(num_comboImg, comboNum,
					scaleSzieX(65) + comboLeft - (comboNum > 99 ? scaleSzieX(135)
					: comboNum > 9 ? scaleSzieX(90) : scaleSzieX(45)), scaleSzieY(133));
		}
	}

	/**
	 * Called on each successful match. It spends one use of the active flash card, then bumps the
	 * combo, pays gold equal to the new combo count and restarts the 120-tick combo display.
	 */
	public void addCombo() {
		if (flashCardRow != -1 && flashCardCol != -1) {
			flashCardCanNum--;
			// flashCardCanNum starts at 2, so the flash card survives two more combos and is
			// cleared on the third, when the count reaches -1.
			if (flashCardCanNum < 0) {
				flashCardCol = -1;
				flashCardRow = -1;
			}
		}
		comboNum++;
		// The gold paid grows with the streak. A 5-combo adds 5, so combos 1 to 5 add 15 in total.
		addGold(comboNum);
		isCombo = true;
		comboTimer = 120;
		comboX = 0;
		comboStartTimer = System.currentTimeMillis();
		// 7%的概率出现闪光卡
		if (flashCardRow == -1 && flashCardCol == -1 && nextInt(100) < 7) {
			addFlashCard();
		}
	}

	/**
	 * Only the inner cells, rows 1..row-2 and cols 1..col-2, decide whether cards remain. The
	 * outer ring is not checked.
	 */
	private void addFlashCard() {
		boolean isClear = true;
		for (int i = 1; i < row - 1; i++) {
			for (int j = 1; j < col - 1; j++) {
				if (map[i][j] != -1) {
					isClear = false;
				}
			}
		}
		// 地图上还有卡片时，随机选一张作为闪光卡
		if (!isClear) {
			flashCardCanNum = 2;
			flashCardRow = nextInt(row);
			flashCardCol = nextInt(col);
			// This retries random cells until one is not -1. It ends only because the scan above
			// found a non-empty inner cell.
			while (map[flashCardRow][flashCardCol] == -1) {
				flashCardRow = nextInt(row);
				flashCardCol = nextInt(col);
			}
		}
	}

	private static void addGold(int num) {
		myGold += num;
	}

	public static int getLootLevel() {
		// The combo count is turned into a tier, capped at 5. A combo of 37 gives 3, and 60 or
		// more gives 5.
		return comboNum / 10 <= 5 ? comboNum / 10 : 5;
	}

	private void drawPauseIcon() {}

	private void drawEffect() {
		for (int i = 0; i < vecEffects.size(); i++) {
			Effect effect = vecEffects.elementAt(i);
			effect.drawEffect(paint);
		}
	}

	private void drawStart() {
		drawMyImage(gamebgImg[gameBgFrame], 0, 0, 20, 0);
		drawMyImage(gameName0Img[gameName0Frame], SCREEN_WIDTH_H, scaleSzieY(280), 3, 0);
		// Both animations advance once every 16 ticks. gameBgFrame alternates between 0 and 1, so
		// gamebgImg needs at least two entries.
		if (gameTimer % 16 == 0) {
			gameBgFrame++;
			gameBgFrame %= 2;
			gameName0Frame++;
			gameName0Frame %= gameName0Img.length;
		}
		if (isShengyinOpen) {
			drawMyImage(ImageName.IMG_BUTTON_SOUND0, scaleSzieX(55), scaleSzieY(795), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_BUTTON_SOUND1, scaleSzieX(55), scaleSzieY(795), 3, 0);
		}
		drawMyImage(ImageName.IMG_PAIHANGBANG, SCREEN_WIDTH_H, scaleSzieY(843), 33, 0);
		drawOntherButtons();
	}

	private void drawOntherButtons() {
		// The "more" button is taken out of vecButtons before every draw, so it never appears on
		// these screens even if it was added again.
		vecButtons.removeElement(buttonMenu_more);
		for (int i = 0; i < vecButtons.size(); i++) {
			MyButton button = vecButtons.elementAt(i);
			button.drawButton();
		}
	}

	private void drawMainMenu() {
		drawMyImage(gamebgImg[gameBgFrame], 0, 0, 20, 0);
		if (gameTimer % 10 == 0) {
			gameBgFrame++;
			gameBgFrame %= 2;
		}
		drawMyImage(gameNameSmallImg[gameNameSmallFrame], SCREEN_WIDTH_H, scaleSzieY(200), 3, 0);
		if (isShengyinOpen) {
			drawMyImage(ImageName.IMG_BUTTON_SOUND0, scaleSzieX(55), scaleSzieY(795), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_BUTTON_SOUND1, scaleSzieX(55), scaleSzieY(795), 3, 0);
		}
		if (gameTimer % 16 == 0) {
			gameNameSmallFrame++;
			gameNameSmallFrame %= 2;
		}
		drawShopIcon(scaleSzieX(60), scaleSzieY(60));
		drawMyImage(ImageName.IMG_PAIHANGBANG, SCREEN_WIDTH_H, scaleSzieY(843), 33, 0);
		drawOntherButtons();
	}

	@Override
	public void process() {
		repaint();
		gameTimer++;
		// 释放图片后切换状态
		switch (state) {
			case 49:
				clearPlayImg();
				cleanImage(Integer.valueOf(R.drawable.vivo_common_dlg_negative_btn_bg_p));
				setState((byte) 16);
				break;
			case 50:
				clearShopImg();
				// This returns to whichever state lastState recorded, so lastState must be set
				// before entering states 50 and 52.
				setState(lastState);
				break;
			case 51:
				clearShopImg();
				setState((byte) 45);
				cleanImage(Integer.valueOf(R.drawable.vivo_common_dlg_negative_btn_bg_p));
				System.out.println("\u8fdb\u5165\u5151\u6362");
				break;
			case 52:
				cleanMyImage(ImageName.IMG_NORMAL_BG0);
				cleanMyImage(ImageName.IMG_NORMAL_BG1);
				cleanImage(Integer.valueOf(R.drawable.vivo_common_dlg_negative_btn_bg_p));
				setState(lastState);
				break;
			case 54:
				clearShopImg();
				setState((byte) 53);
				break;
			case 55:
				clearPayBoxImg();
				setState((byte) 51);
				break;
			default:
				break;
		}
		if (!isPause) {
			switch (state) {
				case -100:
					runTest();
					break;
				case -4:
					setState((byte) -2);
					break;
				case -3:
					runStartLoad1();
					break;
				case -2:
					runStartLoad0();
					break;
				case -1:
					runCG();
					break;
				case 0:
					runMenu();
					break;
				case 1:
					// The ready animation plays first. Play logic starts only once readyFrame has
					// run past the last ready image.
					if (readyFrame > readyImg.length - 1) {
						runPlay();
					} else {
						runReady();
					}
					break;
				case 2:
					runPlay_load();
					break;
				case 3:
					runStart();
					break;
				case 4:
					runGameOver();
					break;
				case 5:
					runGameWin();
					break;
				case 11:
					runMissionComplet();
					break;
				case 13:
					runSelectBg();
					break;
				case 16:
					runShop();
					break;
				case 17:
					clearAll();
					setState((byte) 2);
					break;
				case 18:
					runReturnMenu();
					break;
				case 19:
					System.out.println("\u786e\u5b9a\u8fd4\u56de");
					clearAll();
					// Pause and the not-enough-money flag are reset here so the menu state starts
					// unpaused.
					isPause = false;
					isNotEnoughMoney = false;
					setState((byte) 18);
					break;
				case 25:
					runReturnSelectMissionReady();
					break;
				case 26:
					runReturnSelectMission();
					break;
				case 27:
					runGamePass();
					break;
				case 32:
					runSelectBg_load();
					break;
				case 33:
					setState((byte) 32);
					break;
				case 35:
					runGameWinReady();
					break;
				case 36:
					runGameMission();
					break;
				case 37:
					setState((byte) 38);
					break;
				case 38:
					runGamemission_load();
					break;
				case 44:
					runGameOverReady();
					break;
				case 46:
					runZhaJindan();
					break;
				case 47:
					cleanImageAll();
					setState((byte) 46);
					break;
				case 48:
					cleanImageAll();
					initGame();
					setState((byte) 5);
					// The win state is restored after initGame(), because initGame() may reset
					// winstate.
					winstate = lastWinState;
					break;
				default:
					break;
			}
		}
	}

	private void clearPayBoxImg() {
		cleanMyImage(ImageName.IMG_NORMAL_BG0);
		cleanMyImage(ImageName.IMG_NORMAL_BG1);
		cleanMyImage(ImageName.IMG_ZHADAN_BG);
		cleanMyImage(ImageName.IMG_SHOP_ITEM_SHUAXIN);
		cleanMyImage(ImageName.IMG_SHOP_ITEM_TIME);
		cleanMyImage(ImageName.IMG_SHOP_ITEM_ZHADAN);
		cleanMyImage(ImageName.IMG_SHOP_FANGDA);
		cleanMyImage(ImageName.IMG_PAYBOX_LINGQU0);
		cleanMyImage(ImageName.IMG_PAYBOX_LINGQU1);
		cleanMyImage(ImageName.IMG_PAYBOX_10);
		cleanMyImage(ImageName.IMG_PAYBOX_15);
		cleanMyImage(ImageName.IMG_PAYBOX_30);
	}

	private void clearShopImg() {
		cleanMyImage(ImageName.IMG_SHOP_BG);
		cleanMyImage(ImageName.IMG_SHOP_BUY);
		cleanMyImage(ImageName.IMG_SHOP_DUIHUAN);
		cleanMyImage(ImageName.IMG_SHOP_FANGDA);
		cleanMyImage(ImageName.IMG_SHOP_ITEM);
		cleanMyImage(ImageName.IMG_SHOP_10);
		cleanMyImage(ImageName.IMG_SHOP_15);
		cleanMyImage(ImageName.IMG_SHOP_30);
		cleanMyImage(ImageName.IMG_SHOP_ITEM_SHUAXIN);
		cleanMyImage(ImageName.IMG_SHOP_ITEM_TIME);
		cleanMyImage(ImageName.IMG_SHOP_ITEM_ZHADAN);
		cleanMyImage(ImageName.IMG_SHOP_RMB);
		cleanMyImage(ImageName.IMG_SHOP_SELECT0);
		cleanMyImage(ImageName.IMG_SHOP_SELECT1);
		// System.gc() is requested right after the shop bitmaps are released, before the next
		// state loads its own images.
		System.gc();
	}

	private void clearPlayImg() {
		cleanMyImage(ImageName.IMG_GAMEBG0);
		cleanMyImage(ImageName.IMG_GAMEBG1);
		cleanMyImage(ImageName.IMG_GAMEBG2);
		cleanMyImage(ImageName.IMG_GAMEBG3);
		cleanMyImage(ImageName.IMG_UI_COMBO_TIME);
		cleanMyImage(ImageName.IMG_UI_GAME_UP);
		cleanMyImage(ImageName.IMG_READY0);
		cleanMyImage(ImageName.IMG_READY1);
		cleanMyImage(ImageName.IMG_READY2);
		cleanMyImage(ImageName.IMG_READY3);
		cleanMyImage(ImageName.IMG_READY5);
		cleanMyImage(ImageName.IMG_READY6);
		cleanMyImage(ImageName.IMG_READY7);
		cleanMyImage(ImageName.IMG_READY8);
		cleanMyImage(ImageName.IMG_UI_GAME_UP);
		cleanMyImage(ImageName.IMG_HITMOUSE0);
		cleanMyImage(ImageName.IMG_HITMOUSE1);
		cleanMyImage(ImageName.IMG_EFFECT_CARDBOOM0);
		cleanMyImage(ImageName.IMG_EFFECT_CARDBOOM1);
		cleanMyImage(ImageName.IMG_EFFECT_CARDBOOM2);
		cleanMyImage(ImageName.IMG_EFFECT_CARDBOOM3);
		cleanMyImage(ImageName.IMG_EFFECT_CARDBOOM4);
		cleanMyImage(ImageName.IMG_EFFECT_CARDBOOM5);
		clearGemCard();
		System.gc();
	}

	private void clearGemCard() {
		cleanMyImage(ImageName.IMG_CARD_SHU);
		cleanMyImage(ImageName.IMG_CARD_NIU);
		cleanMyImage(ImageName.IMG_CARD_HU);
		cleanMyImage(ImageName.IMG_CARD_TUZI);
		cleanMyImage(ImageName.IMG_CARD_LONG);
		cleanMyImage(ImageName.IMG_CARD_SHE);
		cleanMyImage(ImageName.IMG_CARD_MA);
		cleanMyImage(ImageName.IMG_CARD_YANG);
		cleanMyImage(ImageName.IMG_CARD_HOUZI);
		cleanMyImage(ImageName.IMG_CARD_JI);
		cleanMyImage(ImageName.IMG_CARD_GOU);
		cleanMyImage(ImageName.IMG_CARD_ZHU);
	}

	// --------------------------------砸金蛋
	private void runZhaJindan() {
		if (isShowChuizi) {
			if (gameTimer % 4 == 0) {
				chuiziFrame++;
			}
			// 锤子动画播完后，被砸的金蛋开始破开
			if (chuiziFrame > chuiziImg.length - 1) {
				chuiziFrame--;
				switch (showChuiziIndex) {
					case 0:
						if (gameTimer % 4 == 0) {
							jindan0Frame++;
							if (jindan0Frame > jindanImg.length - 1) {
								jindan0Frame = jindanImg.length - 1;
								// The egg frame is clamped to its last image. calcJindanItem() is
								// then called on every later matching tick, but the isZhadanCalc
								// guard means it rewards only once.
								calcJindanItem();
							}
						}
						break;
					case 1:
						if (gameTimer % 4 == 0) {
							jindan1Frame++;
							if (jindan1Frame > jindanImg.length - 1) {
								jindan1Frame = jindanImg.length - 1;
								calcJindanItem();
							}
						}
						break;
					case 2:
						if (gameTimer % 4 == 0) {
							jindan2Frame++;
							if (jindan2Frame > jindanImg.length - 1) {
								jindan2Frame = jindanImg.length - 1;
								calcJindanItem();
							}
						}
						break;
					case 3:
						if (gameTimer % 4 == 0) {
							jindan3Frame++;
							if (jindan3Frame > jindanImg.length - 1) {
								jindan3Frame = jindanImg.length - 1;
								calcJindanItem();
							}
						}
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Rolls the egg reward once per opening. isZhadanCalc stays true until something else clears
	 * it.
	 */
	private void calcJindanItem() {
		int chance = 100;
		if (!isZhadanCalc) {
			isZhadanCalc = true;
			// 已购买游戏时70%概率出物品，否则必出
			if (nextInt(100) < (buyGame != 0 ? 70 : chance)) {
				sound_play(R.string.vivo_permission_get_accounts);
				isZhadanShowItem = true;
				// 16 outcomes are equally likely: 0..11 add one of the twelve card counters, and
				// 12..15 add one of the four item counters.
				jindanItemIndex = nextInt(16);
				switch (jindanItemIndex) {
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
					case 12:
						itemBoomNum++;
						break;
					case 13:
						itemChakanNum++;
						break;
					case 14:
						itemShuaxinNum++;
						break;
					case 15:
						itemTimeNum++;
						break;
					default:
						break;
				}
				// The reward is already applied in memory. If saving fails, the error is only
				// printed, and the reward may be lost on restart.
				try {
					save_PlayerData();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Reloads the menu images before enterStart(), so the start screen can draw them.
	 */
	private void runReturnMenu() {
		getMyImage(ImageName.IMG_NORMAL_BG0);
		getMyImage(ImageName.IMG_NORMAL_BG1);
		getMyImage(ImageName.IMG_BUTTON_ABOUT0);
		getMyImage(ImageName.IMG_BUTTON_ABOUT1);
		getMyImage(ImageName.IMG_BUTTON_HELP0);
		getMyImage(ImageName.IMG_BUTTON_HELP1);
		getMyImage(ImageName.IMG_BUTTON_MORE0);
		getMyImage(ImageName.IMG_BUTTON_MORE1);
		getMyImage(ImageName.IMG_BUTTON_NO0);
		getMyImage(ImageName.IMG_BUTTON_NO1);
		getMyImage(ImageName.IMG_BUTTON_SOUND0);
		getMyImage(ImageName.IMG_BUTTON_SOUND1);
		getMyImage(ImageName.IMG_GAMENAME0);
		getMyImage(ImageName.IMG_GAMENAME1);
		getMyImage(ImageName.IMG_GAMENAME_SMALL0);
		getMyImage(ImageName.IMG_GAMENAME_SMALL1);
		getMyImage(ImageName.IMG_SELECTMISSION_LOCKED);
		getMyImage(ImageName.IMG_SELECTMISSION_OPEN);
		getMyImage(ImageName.IMG_SELECTMISSION_STAR_DARK);
		getMyImage(ImageName.IMG_SELECTMISSION_STAR_LIGHT);
		getMyImage(ImageName.IMG_SHANGDIAN0);
		getMyImage(ImageName.IMG_SHANGDIAN1);
		getMyImage(ImageName.IMG_SHANGDIAN2);
		getMyImage(ImageName.IMG_SHANGDIAN3);
		getMyImage(ImageName.IMG_SHANGDIAN4);
		enterStart();
	}

	private void runGameOverReady() {
		// The game-over panel slides 50 scaled units per tick until it reaches y = 0, then
		// switches to state 4.
		gameOverY += scaleSzieY(50);
		if (gameOverY > 0) {
			gameOverY = 0;
			setState((byte) 4);
		}
	}

	private void runShop() {}

	private void runSelectBg_load() {}

	private void runGamemission_load() {}

	private void runGameMission() {}

	private void runGameWinReady() {
		if (gameTimer % 4 == 0) {
			gamewinFrame++;
			gamewinFrame %= gamewinImg.length;
		}
		// The win panel moves up 35 scaled units per tick. calcGameWin() runs once, on the tick it
		// reaches 0, just before the switch to state 5.
		gamewinY -= scaleSzieY(35);
		if (gamewinY < 0) {
			gamewinY = 0;
			calcGameWin();
			setState((byte) 5);
		}
		runEffect();
		runCombo();
	}

	private void runPlayReady() {}

	private void runShopIcon() {
		// The shop icon steps one frame every 5 ticks and wraps at shopIconImg.length.
		if (gameTimer % 5 == 0) {
			shopIconFrame++;
			shopIconFrame %= shopIconImg.length;
		}
	}

	private void runSelectBg() {}

	private void runGamePass() {}

	private void runReturnSelectMission() {
		clearAll();
		setState((byte) 14);
	}

	private void runReturnSelectMissionReady() {
		setState((byte) 26);
	}

	private void runGameOver() {}
}
