package st;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.vivo.sdkplugin.R;
import com.wt.chllk.MyActivity;
import com.wt.chllk.MyKeyListener;
import java.util.Vector;

import wt.Effect;
import wt.ImageName;

public class STPlay extends State implements MyKeyListener, SensorEventListener {

	/**
	 * state selects which screen draw() renders.
	 */
	private static void setState(byte vState) {
		state = vState;
	}

	public static int gameTimer;

	private static Handler handler;

	private static boolean isPause;// 游戏暂停

	private static boolean isShengyinOpen;
	private static byte state;

	private int shopPayBoxIndex;// 计费点

	private int[] jindanImg;
	private int jindan0Frame, jindan1Frame, jindan2Frame, jindan3Frame;
	private int[] chuiziImg;
	private int chuiziFrame;

	public static int[] rank_list = new int[5];// 存放前五名积分

	private static int jindanItemIndex;// 砸金蛋获得物品
	private int[] jindanItemImg;
	private int[] zhadanGetImg;// 道具获得动画
	private int zhadanGetFrame;// 获得动画帧数
	private static Vector<Effect> vecEffects;

	private boolean isTouchReturn;

	private boolean isPayboxTouchGet, isPayboxTouchReturn;

	private boolean isDrawPlaying;

	private int[] num_selectMissionimg;

	private int[] gamebgImg;
	private int duihuanFrame;
	private boolean isTouchZhadanReturn;
	private boolean isZhadanShowItem;
	private boolean isShowChuizi;
	/**
	 * Index of the egg the hammer is shown over, from 0 to 3.
	 */
	private int showChuiziIndex;// 0-3 4颗金蛋


	private void autoScreen() {
	}

	/**
	 * Sound effects and music are switched on or off together by one flag.
	 */
	private static void setShengyin(boolean vsheng) {
		isShengyinOpen = vsheng;
		sound_open(isShengyinOpen);
		music_open(isShengyinOpen);
	}

	private void initHandle() {
		// Replaces any earlier handler, since the field is static and shared by all instances.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// Maps message codes to dialogs and purchase calls; codes not listed here are
				// ignored.
				switch (msg.what) {
				case 0:
					exit();
					break;
				case 1:
					reTurnMenu();
					break;
				case 2:
					exitDemo();
					break;
				case 10:
					errorReport();
					break;
				case 11:
					canntPass();
					break;
				case 26:
					z_message_noMoney();
					break;
				case 27:
					z_message_gameerr();
					break;
				case 28:
					message_paybox_get();
					break;
				case 29:
					message_paybox_notEnough();
					break;
				case 30:
					message_needbuyGame();
					break;
				// Codes 31 to 36 start purchases through MyActivity.context.
				case 31:
					MyActivity.context.lt_buyGame();
					break;
				case 32:
					MyActivity.context.lt_buyDLC_mofang();
					break;
				case 33:
					MyActivity.context.lt_buyDLC_wujin();
					break;
				case 34:
					MyActivity.context.lt_buySpawn();
					break;
				case 35:
					MyActivity.context.lt_buyMissionComplet();
					break;
				case 36:
					MyActivity.context.lt_buyItemRamGem();
					break;
				// Codes 37 to 40 all show the same toast.
				case 37:
					Toast.makeText(MyActivity.context, "道具不足", 1000).show();
					break;
				case 38:
					Toast.makeText(MyActivity.context, "道具不足", 1000).show();
					break;
				case 39:
					Toast.makeText(MyActivity.context, "道具不足", 1000).show();
					break;
				case 40:
					Toast.makeText(MyActivity.context, "道具不足", 1000).show();
					break;
				}
			}
		};
	}

	/**
	 * 给特效容器加入特效
	 * 
	 * @param vType
	 *            特效类型
	 * @param _x
	 *            有效点x坐标
	 * @param _y
	 *            有效点y坐标
	 * @param _vecPos_x
	 *            游戏内坐标X
	 * @param _vecPos_y
	 *            游戏内坐标Y
	 */
	public static void addEffect(byte vType, float _x, float _y, float _vecPos_x,
			float _vecPos_y) {
		// vecEffects must be created before any effect is added, otherwise this add throws.
		Effect e = new Effect(vType, _x, _y, _vecPos_x, _vecPos_y);
		vecEffects.add(e);
	}

	/**
	 * 给特效容器加入特效
	 * 
	 * @param vType
	 *            特效类型
	 * @param vPos_x
	 *            x坐标
	 * @param vPos_y
	 *            y坐标
	 */
	public static void addEffect(byte vType, float vPos_x, float vPos_y) {
		// Same rule as above: vecEffects must already exist.
		Effect e = new Effect(vType, vPos_x, vPos_y);
		vecEffects.add(e);
	}



	/*
	 * 初始化图片
	 */
	private void initImg() {

	}

	private void initSound() {
		sound_load(R.string.vivo_apk_install_msg);
		sound_load(R.string.vivo_app_name);
		sound_load(R.string.vivo_apk_download_msg);
		sound_load(R.string.vivo_apk_download_now);
		sound_load(R.string.vivo_apk_install_update_ok);
		sound_load(R.string.vivo_apk_install_version);
		sound_load(R.string.vivo_initing_message);
		sound_load(R.string.vivo_apk_download_cancel);
		sound_load(R.string.vivo_permission_get_accounts);
		sound_load(R.string.vivo_permission_deny_title);
		sound_load(R.string.vivo_load_network_error);
		sound_load(R.string.vivo_loading_handle_message);
		sound_load(R.string.vivo_logining_message);
		sound_load(R.string.vivo_apk_install_ok);
		sound_load(R.string.vivo_permission_deny_content);
		sound_load(R.string.vivo_permission_deny_ok);
		sound_load(R.string.vivo_apk_install_dlg_cancel_force);

	}

	@Override
	public void draw() {
		// Unlisted states draw nothing. In overlay states the play scene is drawn first so the
		// overlay ends up on top of it.
		switch (state) {
		case -100:
			drawTest();
			break;
		// States -3 and -2 draw the same black screen with one centred image.
		case -3:
			canvas.drawColor(0xFF000000);
			drawImage(R.drawable.vivo_common_dlg_neutral_btn_bg_n, SCREEN_WIDTH_H, SCREEN_HEIGHT_H, 3, 0);
			break;
		case -2:
			canvas.drawColor(0xFF000000);
			drawImage(R.drawable.vivo_common_dlg_neutral_btn_bg_n, SCREEN_WIDTH_H, SCREEN_HEIGHT_H, 3, 0);
			break;
		case -1:
			drawCG();
			break;
		case 0:
			drawMainMenu();
			break;
		case 1:
			drawPlay();
			// The pause layer is drawn after the play scene so it covers it.
			if (isPause) {// 游戏暂停
				drawPause();
			}
			break;
		// 界面加载中
		case 2:
		case 18:
		case 19:
		case 23:
		case 24:
		case 25:
		case 26:
		case 32:
		case 33:
		case 38:
		case 47:
		case 48:
		case 49:
		case 50:
		case 51:
		case 52:
		case 54:
		case 55:
			draw_load();
			break;
		case 3:
			drawStart();
			break;
		case 4:
			// The play scene behind the game-over screen is drawn only while isDrawPlaying is set.
			if (isDrawPlaying) {
				drawPlay();
			}
			drawGameOver();
			break;
		case 5:
			drawPlay();
			drawGameWin();
			break;
		case 6:
			drawAbout();
			break;
		case 7:
		case 10:
			drawHelp();
			break;
		case 9:
			drawHighScore();
			break;
		case 11:
			drawMissionComplet();
			break;
		case 13:
			drawSelectBG();
			break;
		case 14:
			drawSelectMission();
			break;
		case 15:
			drawSelectMod();
			break;
		case 16:
			drawShop();
			break;
		case 21:
			drawWinOver();
			break;
		case 22:
			drawPlay();
			break;
		case 27:
			drawGamePass();
			break;
		case 31:
			drawStartGame();
			break;
		case 35:
			drawPlay();
			drawGameWinReady();
			break;
		case 36:
			drawGameMission();
			break;
		case 43:
			drawPlay();
			drawReturnMenu_yes_no();
			break;
		case 44:
			drawPlay();
			drawGameOverReady();
			break;
		case 45:
			drawDuihuan();
			break;
		case 46:
			drawZhajindan();
			break;
		case 53:
			drawShopPayBox();
			break;
		case 56:
			drawRank();
			break;
		default:
			break;
		}

	}

	/**
	 * Draws the five rank_list scores in rows 120 scaled units apart, so rank_list must hold at
	 * least five entries.
	 */
	private void drawRank() {
		drawNormalBg();
		drawMyImage(ImageName.IMG_RANK, SCREEN_WIDTH_H, scaleSzieY(30), 17, 0);
		drawMyImage(ImageName.IMG_NUMBLE0, scaleSzieX(35), scaleSzieY(170), 20, 0);
		draw_numToImg(num_selectMissionimg, rank_list[0], scaleSzieX(130), scaleSzieY(185));
		drawMyImage(ImageName.IMG_NUMBLE1, scaleSzieX(35), scaleSzieY(290), 20, 0);
		draw_numToImg(num_selectMissionimg, rank_list[1], scaleSzieX(130), scaleSzieY(315));
		drawMyImage(ImageName.IMG_NUMBLE2, scaleSzieX(35), scaleSzieY(410), 20, 0);
		draw_numToImg(num_selectMissionimg, rank_list[2], scaleSzieX(130), scaleSzieY(435));
		drawMyImage(ImageName.IMG_NUMBLE3, scaleSzieX(35), scaleSzieY(530), 20, 0);
		draw_numToImg(num_selectMissionimg, rank_list[3], scaleSzieX(130), scaleSzieY(555));
		drawMyImage(ImageName.IMG_NUMBLE4, scaleSzieX(35), scaleSzieY(650), 20, 0);
		draw_numToImg(num_selectMissionimg, rank_list[4], scaleSzieX(130), scaleSzieY(675));
		// The return button shows its pressed image while isTouchReturn is set.
		if (!isTouchReturn) {
			drawMyImage(ImageName.IMG_BUTTON_RETURN0, SCREEN_WIDTH - scaleSzieX(10), SCREEN_HEIGHT - scaleSzieY(10),
					40, 0);
		} else {
			drawMyImage(ImageName.IMG_BUTTON_RETURN1, SCREEN_WIDTH - scaleSzieX(10), SCREEN_HEIGHT - scaleSzieY(10),
					40, 0);
		}

	}

	/**
	 * Advances the two-frame background every 10 ticks of gameTimer, so gamebgImg needs at least
	 * two entries. With gameTimer at 0, 10 and 20 the frame becomes 1, 0 and 1.
	 */
	private void drawNormalBg() {
		drawMyImage(gamebgImg[duihuanFrame], 0, 0, 20, 0);
		if (gameTimer % 10 == 0) {
			duihuanFrame++;
			duihuanFrame %= 2;
		}
	}

	private void drawShopPayBox() {
		drawNormalBg();
		// shopPayBoxIndex 0, 1 and 2 pick the title image; any other value leaves the title blank.
		switch (shopPayBoxIndex) {
		case 0:
			drawMyImage(ImageName.IMG_PAYBOX_10, SCREEN_WIDTH_H, scaleSzieY(35), 17, 0);
			break;
		case 1:
			drawMyImage(ImageName.IMG_PAYBOX_15, SCREEN_WIDTH_H, scaleSzieY(35), 17, 0);
			break;
		case 2:
			drawMyImage(ImageName.IMG_PAYBOX_30, SCREEN_WIDTH_H, scaleSzieY(35), 17, 0);
			break;

		}
		// 四个框 4个按钮
		for (int i = 0; i < 4; i++) {
			// Lays out a 2x2 grid: i % 2 picks the column and i / 2 the row. For i = 3, x =
			// scaleSzieX(20) + scaleSzieX(233) and y = scaleSzieY(150) + scaleSzieY(307).
			drawMyImage(ImageName.IMG_ZHADAN_BG, scaleSzieX(20) + i % 2 * scaleSzieX(233), scaleSzieY(150) + i / 2
					* scaleSzieY(307), 20, 0);
		}
		drawMyImage(ImageName.IMG_SHOP_ITEM_ZHADAN, scaleSzieX(122), scaleSzieY(280), 3, 0);

		// Each index gives the same count to all four items: 0 gives 2, 1 gives 3, 2 gives 8. The
		// four switches below must be kept in step.
		switch (shopPayBoxIndex) {
		case 0:
			draw_numToImg(num_selectMissionimg, 2, scaleSzieX(160), scaleSzieY(338));
			break;
		case 1:
			draw_numToImg(num_selectMissionimg, 3, scaleSzieX(160), scaleSzieY(338));
			break;
		case 2:
			draw_numToImg(num_selectMissionimg, 8, scaleSzieX(160), scaleSzieY(338));
			break;

		}

		drawMyImage(ImageName.IMG_SHOP_FANGDA, scaleSzieX(353), scaleSzieY(280), 3, 0);
		switch (shopPayBoxIndex) {
		case 0:
			draw_numToImg(num_selectMissionimg, 2, scaleSzieX(395), scaleSzieY(338));
			break;
		case 1:
			draw_numToImg(num_selectMissionimg, 3, scaleSzieX(395), scaleSzieY(338));
			break;
		case 2:
			draw_numToImg(num_selectMissionimg, 8, scaleSzieX(395), scaleSzieY(338));
			break;

		}

		drawMyImage(ImageName.IMG_SHOP_ITEM_SHUAXIN, scaleSzieX(122), scaleSzieY(586), 3, 0);
		switch (shopPayBoxIndex) {
		case 0:
			draw_numToImg(num_selectMissionimg, 2, scaleSzieX(163), scaleSzieY(649));
			break;
		case 1:
			draw_numToImg(num_selectMissionimg, 3, scaleSzieX(163), scaleSzieY(649));
			break;
		case 2:
			draw_numToImg(num_selectMissionimg, 8, scaleSzieX(163), scaleSzieY(649));
			break;

		}

		drawMyImage(ImageName.IMG_SHOP_ITEM_TIME, scaleSzieX(353), scaleSzieY(586), 3, 0);
		switch (shopPayBoxIndex) {
		case 0:
			draw_numToImg(num_selectMissionimg, 2, scaleSzieX(396), scaleSzieY(649));
			break;
		case 1:
			draw_numToImg(num_selectMissionimg, 3, scaleSzieX(396), scaleSzieY(649));
			break;
		case 2:
			draw_numToImg(num_selectMissionimg, 8, scaleSzieX(396), scaleSzieY(649));
			break;

		}

		if (!isPayboxTouchGet) {
			drawMyImage(ImageName.IMG_PAYBOX_LINGQU0, scaleSzieX(20), SCREEN_HEIGHT - scaleSzieY(25), 36, 0);
		} else {
			drawMyImage(ImageName.IMG_PAYBOX_LINGQU1, scaleSzieX(20), SCREEN_HEIGHT - scaleSzieY(25), 36, 0);
		}
		if (!isPayboxTouchReturn) {
			drawMyImage(ImageName.IMG_BUTTON_RETURN0, SCREEN_WIDTH - scaleSzieX(20), SCREEN_HEIGHT - scaleSzieY(25),
					40, 0);
		} else {
			drawMyImage(ImageName.IMG_BUTTON_RETURN1, SCREEN_WIDTH - scaleSzieX(20), SCREEN_HEIGHT - scaleSzieY(25),
					40, 0);
		}

	}

	/**
	 * Draws the egg-smashing screen in layers: background, four boxes, eggs with shadows, the
	 * hammer, the reward overlay, then the return button on top.
	 */
	private void drawZhajindan() {
		drawNormalBg();
		drawMyImage(ImageName.IMG_ZHADAN_ZHAJINDAN, SCREEN_WIDTH_H, scaleSzieY(30), 17, 0);
		// 四个框 4个按钮
		for (int i = 0; i < 4; i++) {
			drawMyImage(ImageName.IMG_ZHADAN_BG, scaleSzieX(20) + i % 2 * scaleSzieX(233), scaleSzieY(150) + i / 2
					* scaleSzieY(307), 20, 0);

		}

		drawMyImage(jindanImg[jindan0Frame], scaleSzieX(116), scaleSzieY(375), 33, 0);
		drawMyImage(ImageName.IMG_ZHADAN_DANYING, scaleSzieX(116), scaleSzieY(385), 33, 0);

		drawMyImage(jindanImg[jindan1Frame], scaleSzieX(354), scaleSzieY(375), 33, 0);
		drawMyImage(ImageName.IMG_ZHADAN_DANYING, scaleSzieX(354), scaleSzieY(385), 33, 0);
		drawMyImage(jindanImg[jindan2Frame], scaleSzieX(121), scaleSzieY(680), 33, 0);
		drawMyImage(ImageName.IMG_ZHADAN_DANYING, scaleSzieX(121), scaleSzieY(690), 33, 0);
		drawMyImage(jindanImg[jindan3Frame], scaleSzieX(354), scaleSzieY(680), 33, 0);
		drawMyImage(ImageName.IMG_ZHADAN_DANYING, scaleSzieX(354), scaleSzieY(690), 33, 0);

		if (isShowChuizi) {
			// 绘锤子
			switch (showChuiziIndex) {
			case 0:
				drawMyImage(chuiziImg[chuiziFrame], scaleSzieX(180), scaleSzieY(250), 40, 0);
				break;
			case 1:
				drawMyImage(chuiziImg[chuiziFrame], scaleSzieX(415), scaleSzieY(250), 40, 0);
				break;
			case 2:
				drawMyImage(chuiziImg[chuiziFrame], scaleSzieX(180), scaleSzieY(555), 40, 0);
				break;
			case 3:
				drawMyImage(chuiziImg[chuiziFrame], scaleSzieX(415), scaleSzieY(555), 40, 0);
				break;
			}

		}
		// The translucent fill dims everything drawn so far, so the reward animation and item must
		// come after it to stay bright.
		if (isZhadanShowItem) {
			canvas.drawColor(0x99000000);
			drawMyImage(zhadanGetImg[zhadanGetFrame], SCREEN_WIDTH_H, scaleSzieY(525), 33, 0);
			// Steps the reward animation every 3 ticks and wraps at the array length, so the frame
			// index always stays inside zhadanGetImg.
			if (gameTimer % 3 == 0) {
				zhadanGetFrame++;
				zhadanGetFrame %= zhadanGetImg.length;
			}
			// jindanItemIndex must be a valid index into jindanItemImg while the reward is shown.
			drawMyImage(jindanItemImg[jindanItemIndex], SCREEN_WIDTH_H, scaleSzieY(400), 3, 0);
		}
		// 返回
		if (!isTouchZhadanReturn) {
			drawMyImage(ImageName.IMG_BUTTON_RETURNMENU0, scaleSzieX(230), scaleSzieY(785), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_BUTTON_RETURNMENU1, scaleSzieX(230), scaleSzieY(785), 3, 0);
		}
	}
}
