package st;
import android.hardware.SensorEventListener;

import com.vivo.sdkplugin.R;
import com.wt.chllk.MyKeyListener;
import wt.ImageName;

public class STPlay extends State implements MyKeyListener, SensorEventListener {

	private int[] zhadanGetImg;
	private int zhadanGetFrame;
	private boolean isTouchReturn;
	private boolean isTouchShopReturn;
	public static int gameTimer;
	private int gameBgFrame;
	private int shopSelectIndex;
	private int[] shopSelectImg;
	private int shopSelectFrame;
	private static boolean isShowShopGem;
	private static int shopGemIndex;
	private int[] num_shopNeedMoneyImg;
	public static int itemShuaxinNum = 1;
	public static int itemBoomNum = 1;
	public static int itemChakanNum = 1;
	public static int itemTimeNum = 1;
	public static int[] guankaNum = {1, 1};
	private static int gameMod;
	public static int payRmb = 0;
	public static int pay10 = 0;
	public static int pay15 = 0;
	public static int pay30 = 0;
	private float selectMissionstartX;
	private float selectMissionstartY;
	private float selectMissionxW;
	private float selectMissionyH;
	private int[] num_selectMissionimg;
	private int[] num_gamewinNumImg;
	private int[] gamebgImg;
	public static int[][] gameWinStar;

	private void drawShop() {
		drawMyImage(ImageName.IMG_SHOP_BG, 0, 0, 20, 0);
		drawMyImage(ImageName.IMG_SHOP_BUY, scaleSzieX(114), scaleSzieY(294),
				36, 0);
		// shopSelectIndex picks which shop slot is highlighted and which preview appears in the
		// top panel. Values outside 0 to 7 draw neither the highlight nor a preview.
		switch (shopSelectIndex) {
			case 0:
				drawMyImage(shopSelectImg[shopSelectFrame],
						scaleSzieX(100), scaleSzieY(390),
						3, 0);
				drawMyImage(ImageName.IMG_GEM, scaleSzieX(67), scaleSzieY(240),
						33, 0);
				break;
			case 1:
				drawMyImage(shopSelectImg[shopSelectFrame],
						scaleSzieX(247), scaleSzieY(392),
						3, 0);
				drawMyImage(ImageName.IMG_SHOP_ITEM_ZHADAN, scaleSzieX(67),
						scaleSzieY(240), 33, 0);
				// The count drawn under the preview is the player's current stock of that item,
				// not a price.
				draw_numToImg(num_shopNeedMoneyImg, itemBoomNum,
						scaleSzieX(50), scaleSzieY(255));
				break;
			case 2:
				drawMyImage(shopSelectImg[shopSelectFrame],
						scaleSzieX(372), scaleSzieY(387),
						3, 0);
				drawMyImage(ImageName.IMG_SHOP_FANGDA, scaleSzieX(67),
						scaleSzieY(240), 33, 0);
				draw_numToImg(num_shopNeedMoneyImg, itemChakanNum,
						scaleSzieX(50), scaleSzieY(255));
				break;
			case 3:
				drawMyImage(shopSelectImg[shopSelectFrame],
						scaleSzieX(100), scaleSzieY(565),
						3, 0);
				drawMyImage(ImageName.IMG_SHOP_ITEM_SHUAXIN, scaleSzieX(67),
						scaleSzieY(240), 33, 0);
				draw_numToImg(num_shopNeedMoneyImg, itemShuaxinNum,
						scaleSzieX(50), scaleSzieY(255));
				break;
			case 4:
				drawMyImage(shopSelectImg[shopSelectFrame],
						scaleSzieX(246), scaleSzieY(562),
						3, 0);
				drawMyImage(ImageName.IMG_SHOP_ITEM_TIME, scaleSzieX(67),
						scaleSzieY(240), 33, 0);
				draw_numToImg(num_shopNeedMoneyImg, itemTimeNum,
						scaleSzieX(50), scaleSzieY(255));
				break;
			case 5:
				drawMyImage(shopSelectImg[shopSelectFrame],
						scaleSzieX(384), scaleSzieY(570),
						3, 0);
				drawMyImage(ImageName.IMG_SHOP_10, scaleSzieX(67),
						scaleSzieY(240), 33, 0);
				break;
			case 6:
				drawMyImage(shopSelectImg[shopSelectFrame],
						scaleSzieX(105), scaleSzieY(740),
						3, 0);
				drawMyImage(ImageName.IMG_SHOP_15, scaleSzieX(67),
						scaleSzieY(240), 33, 0);
				break;
			case 7:
				drawMyImage(shopSelectImg[shopSelectFrame],
						scaleSzieX(244), scaleSzieY(726),
						3, 0);
				drawMyImage(ImageName.IMG_SHOP_30, scaleSzieX(67),
						scaleSzieY(240), 33, 0);
				break;
			default:
				break;
		}
		// The highlight frame only advances on ticks where gameTimer is a multiple of 3, so it
		// alternates between frames 0 and 1 every third tick. shopSelectImg must hold at least two
		// entries.
		if (gameTimer % 3 == 0) {
			shopSelectFrame++;
			shopSelectFrame %= 2;
		}
		// 物品栏
		drawMyImage(ImageName.IMG_SHOP_ITEM, scaleSzieX(15), scaleSzieY(328),
				20, 0);
		// 返回
		if (!isTouchShopReturn) {
			// Anchor 40 is used with the screen's bottom right corner minus a 5 unit margin, which
			// places the return button in that corner.
			drawMyImage(ImageName.IMG_BUTTON_RETURN0, SCREEN_WIDTH
							- scaleSzieX(5), SCREEN_HEIGHT - scaleSzieY(5),
					40, 0);
		} else {
			drawMyImage(ImageName.IMG_BUTTON_RETURN1, SCREEN_WIDTH
							- scaleSzieX(5), SCREEN_HEIGHT - scaleSzieY(5),
					40, 0);
		}
		// 购买的金币
		float tempW = scaleSzieX(8);
		// tempW nudges each price label and its digits 8 scaled units left. The displayed prices
		// are 1, 2, 2, 2 and 3.
		drawMyImage(ImageName.IMG_SHOP_RMB, scaleSzieX(50) - tempW,
				scaleSzieY(442), 20, 0);
		draw_numToImg(num_shopNeedMoneyImg, 1, scaleSzieX(92) - tempW,
				scaleSzieY(450));
		drawMyImage(ImageName.IMG_SHOP_RMB, scaleSzieX(195) - tempW,
				scaleSzieY(442), 20, 0);
		draw_numToImg(num_shopNeedMoneyImg, 2, scaleSzieX(237) - tempW,
				scaleSzieY(450));
		drawMyImage(ImageName.IMG_SHOP_RMB, scaleSzieX(340) - tempW,
				scaleSzieY(442), 20, 0);
		draw_numToImg(num_shopNeedMoneyImg, 2, scaleSzieX(382) - tempW,
				scaleSzieY(450));
		drawMyImage(ImageName.IMG_SHOP_RMB, scaleSzieX(50) - tempW,
				scaleSzieY(614), 20, 0);
		draw_numToImg(num_shopNeedMoneyImg, 2, scaleSzieX(92) - tempW,
				scaleSzieY(620));
		drawMyImage(ImageName.IMG_SHOP_RMB, scaleSzieX(194) - tempW,
				scaleSzieY(614), 20, 0);
		draw_numToImg(num_shopNeedMoneyImg, 3, scaleSzieX(236) - tempW,
				scaleSzieY(620));
		// 支持金额
		drawMyImage(ImageName.IMG_USRMB, scaleSzieX(8), scaleSzieY(5),
				20, 0);
		draw_numToImg(num_gamewinNumImg, payRmb, scaleSzieX(140),
				scaleSzieY(10));
		int tempNum = payRmb;
		int tempWeiShu = 0;
		// Counts the extra decimal digits of payRmb so the yuan label lands after the last digit:
		// 0 to 9 gives 0, 10 to 99 gives 1, 123 gives 2, which shifts the label by 2 *
		// scaleSzieX(21). A negative payRmb also gives 0.
		while (tempNum / 10 > 0) {
			tempWeiShu++;
			tempNum /= 10;
		}
		drawMyImage(ImageName.IMG_YUAN, scaleSzieX(170) + tempWeiShu
				* scaleSzieX(21), scaleSzieY(5), 20, 0);

		// 兑换
		drawMyImage(ImageName.IMG_SHOP_DUIHUAN, scaleSzieX(333),
				scaleSzieY(294), 36, 0);
		// 领取
		if (pay10 == 0) {
			if (payRmb >= 10) {
				drawMyImage(ImageName.IMG_LINGQU1, scaleSzieX(382),
						scaleSzieY(617), 17, 0);
			} else {
				drawMyImage(ImageName.IMG_LINGQU0, scaleSzieX(382),
						scaleSzieY(617), 17, 0);
			}
		} else {
			drawMyImage(ImageName.IMG_YILINGQU, scaleSzieX(382),
					scaleSzieY(617), 17, 0);
		}
		if (pay15 == 0) {
			if (payRmb >= 15) {
				drawMyImage(ImageName.IMG_LINGQU1, scaleSzieX(94),
						scaleSzieY(787), 17, 0);
			} else {
				drawMyImage(ImageName.IMG_LINGQU0, scaleSzieX(94),
						scaleSzieY(787), 17, 0);
			}
		} else {
			drawMyImage(ImageName.IMG_YILINGQU, scaleSzieX(94),
					scaleSzieY(787), 17, 0);
		}
		if (pay30 == 0) {
			if (payRmb >= 30) {
				drawMyImage(ImageName.IMG_LINGQU1, scaleSzieX(236),
						scaleSzieY(787), 17, 0);
			} else {
				drawMyImage(ImageName.IMG_LINGQU0, scaleSzieX(236),
						scaleSzieY(787), 17, 0);
			}
		} else {
			drawMyImage(ImageName.IMG_YILINGQU, scaleSzieX(236),
					scaleSzieY(787), 17, 0);
		}

		// 购买道具后展示动画
		if (isShowShopGem) {
			canvas.drawColor(0x99000000);
			drawMyImage(zhadanGetImg[zhadanGetFrame], SCREEN_WIDTH_H,
					SCREEN_HEIGHT_H - scaleSzieY(40), 3, 0);
			// shopGemIndex selects one of twelve cards, 0 to 11. Any other value shows only the
			// dimmed backdrop and the animation.
			switch (shopGemIndex) {
				case 0:
					drawMyImage(ImageName.IMG_CARD_SHU, SCREEN_WIDTH_H,
							SCREEN_HEIGHT_H, 3, 0);
					break;
				case 1:
					drawMyImage(ImageName.IMG_CARD_NIU, SCREEN_WIDTH_H,
							SCREEN_HEIGHT_H, 3, 0);
					break;
				case 2:
					drawMyImage(ImageName.IMG_CARD_HU, SCREEN_WIDTH_H,
							SCREEN_HEIGHT_H, 3, 0);
					break;
				case 3:
					drawMyImage(ImageName.IMG_CARD_TUZI, SCREEN_WIDTH_H,
							SCREEN_HEIGHT_H, 3, 0);
					break;
				case 4:
					drawMyImage(ImageName.IMG_CARD_LONG, SCREEN_WIDTH_H,
							SCREEN_HEIGHT_H, 3, 0);
					break;
				case 5:
					drawMyImage(ImageName.IMG_CARD_SHE, SCREEN_WIDTH_H,
							SCREEN_HEIGHT_H, 3, 0);
					break;
				case 6:
					drawMyImage(ImageName.IMG_CARD_MA, SCREEN_WIDTH_H,
							SCREEN_HEIGHT_H, 3, 0);
					break;
				case 7:
					drawMyImage(ImageName.IMG_CARD_YANG, SCREEN_WIDTH_H,
							SCREEN_HEIGHT_H, 3, 0);
					break;
				case 8:
					drawMyImage(ImageName.IMG_CARD_HOUZI, SCREEN_WIDTH_H,
							SCREEN_HEIGHT_H, 3, 0);
					break;
				case 9:
					drawMyImage(ImageName.IMG_CARD_JI, SCREEN_WIDTH_H,
							SCREEN_HEIGHT_H, 3, 0);
					break;
				case 10:
					drawMyImage(ImageName.IMG_CARD_GOU, SCREEN_WIDTH_H,
							SCREEN_HEIGHT_H, 3, 0);
					break;
				case 11:
					drawMyImage(ImageName.IMG_CARD_ZHU, SCREEN_WIDTH_H,
							SCREEN_HEIGHT_H, 3, 0);
					break;

				default:
					break;
			}
			// This uses the same every-third-tick toggle as the shop highlight, so zhadanGetImg
			// also needs two frames.
			if (gameTimer % 3 == 0) {
				zhadanGetFrame++;
				zhadanGetFrame %= 2;

			}
		}
	}

	private void drawChangePage() {
	}

	private void drawSelectMod() {
	}

	private void drawSelectMission() {
		// 背景
		drawMyImage(gamebgImg[gameBgFrame], 0, 0, 20, 0);
		// The background switches frame every 10 ticks, which is slower than the shop animations.
		if (gameTimer % 10 == 0) {
			gameBgFrame++;
			gameBgFrame %= 2;
		}
		// The grid has 20 cells laid out four per row. For example, i = 9 lands in column 1 of row
		// 2. gameWinStar[gameMod] must have at least as many entries as there are unlocked levels.
		for (int i = 0; i < 20; i++) {
			// guankaNum[gameMod] is the count of unlocked levels, so it starts at one open level
			// per mode. gameMod must be 0 or 1 to index guankaNum.
			if (guankaNum[gameMod] > i) {
				drawMyImage(ImageName.IMG_SELECTMISSION_OPEN, selectMissionstartX
								+ (i % 4) * selectMissionxW, selectMissionstartY
								+ (i / 4) * selectMissionyH,
						3, 0);
				draw3Star(selectMissionstartX + (i % 4) * selectMissionxW,
						selectMissionstartY + scaleSzieY(53) + (i / 4)
								* selectMissionyH);
				// Lit stars start one star width left of the cell centre, so j = 0, 1, 2 covers
				// the dark stars that draw3Star places at -w, 0 and +w.
				for (int j = 0; j < gameWinStar[gameMod][i]; j++) {
					drawMyImage(ImageName.IMG_SELECTMISSION_STAR_LIGHT,
							selectMissionstartX + (i % 4) * selectMissionxW
									- getMyImage(ImageName.IMG_SELECTMISSION_STAR_LIGHT)
									.getWidth() + getMyImage(ImageName.IMG_SELECTMISSION_STAR_LIGHT)
									.getWidth() * j, selectMissionstartY
									+ scaleSzieY(53) + (i / 4)
									* selectMissionyH,
							3, 0);
				}
				// Level numbers from 10 upward are shifted a further 10 scaled units left to keep
				// the two digits centred. The test i > 8 means the displayed number i + 1 is at
				// least 10.
				draw_numToImg(num_selectMissionimg, i + 1, selectMissionstartX
								- scaleSzieX(20) + (i % 4) * selectMissionxW
								- (i > 8 ? scaleSzieX(10) : 0), selectMissionstartY
								- scaleSzieY(25) + (i / 4) * selectMissionyH);
			} else {
				drawMyImage(ImageName.IMG_SELECTMISSION_LOCKED, selectMissionstartX
								+ (i % 4) * selectMissionxW, selectMissionstartY
								+ (i / 4) * selectMissionyH,
						3, 0);
			}
		}
		// 道具按钮
		drawShopIcon(scaleSzieX(69), scaleSzieY(802));
		if (!isTouchReturn) {
			drawMyImage(ImageName.IMG_BUTTON_RETURN0, scaleSzieX(430),
					scaleSzieY(803), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_BUTTON_RETURN1, scaleSzieX(430),
					scaleSzieY(803), 3, 0);
		}
	}

	/**
	 * Draws three dark stars centred on x, each one image width apart. These form the empty slots
	 * that the lit stars cover.
	 */
	private void draw3Star(float x, float y) {
		drawMyImage(ImageName.IMG_SELECTMISSION_STAR_DARK,
				x
						- getMyImage(ImageName.IMG_SELECTMISSION_STAR_DARK)
						.getWidth(), y, 3,
				0);
		drawMyImage(ImageName.IMG_SELECTMISSION_STAR_DARK, x, y,
				3, 0);
		drawMyImage(ImageName.IMG_SELECTMISSION_STAR_DARK, x
						+ getMyImage(ImageName.IMG_SELECTMISSION_STAR_DARK)
						.getWidth(), y, 3,
				0);
	}

	private void drawStartLoad() {
	}

	private void drawMissionComplet() {
	}

	private void draw_load() {
		// The screen is cleared to opaque black before drawLoading, which clears it again and then
		// draws its image at the screen centre.
		canvas.drawColor(0xff000000);
		drawLoading();
	}

	private void drawHighScore() {
	}

	private void drawCG() {
	}

	private void drawLoading() {
		canvas.drawColor(0xFF000000);
		drawImage(R.drawable.vivo_common_dlg_negative_btn_bg_p, SCREEN_WIDTH_H,
				SCREEN_HEIGHT_H, 3, 0);
	}

}
