package st;
import android.graphics.Bitmap;
import android.hardware.SensorEventListener;
import com.wt.chllk.MyKeyListener;
import wt.ImageName;

/**
 * Game-play state: each draw method is a layer painted every frame, and the boolean flags pick
 * which overlays and button images appear.
 */
public class STPlay extends State implements MyKeyListener, SensorEventListener {

	private boolean isTouchPauseReturn,isTouchPauseRetry,isTouchPauseResume;
	private boolean isTouchNextGuanka;
	private int gamewinFrame;
	private int winstate;
	private int timeRemaining;
	private int readyFrame;
	/** 通关任务卡 */
	private Bitmap[][] missionCard;
	/** 通关任务卡帧 */
	private int[] missCardFrame;
	/** 当前任务卡 */
	private int missionCardIndex;
	private int mouseHitStateTimer;
	private boolean isTouchPauseShop;

	private boolean isBlack;
	private boolean isMouse;
	private boolean isNumble;

	private int numbleArcFrame;

	private float blackScreenHandX,blackScreenHandY;
	private int blackBgFrame;

	public static int gameTimer;

	private int[] gamewinImg;
	private int[] num_gamewinNumImg;
	private int[] readyImg;
	private int[] numbleImg;
	private int[] numbleArcImg;
	private int[] touchNumble_num;
	private boolean[] isShowNumble;
	private int[] blackBgColor;

	private void drawGameWin() {
		// The translucent fill dims the play field left from the previous layers while keeping it
		// visible behind the result panel.
		canvas.drawColor(0x90000000);
		drawMyImage(gamewinImg[gamewinFrame], SCREEN_WIDTH_H, SCREEN_HEIGHT_H
				- scaleSzieY(90.0f), 3, 0);
		// winstate picks the result layout. Only codes 100, 101, 102 and 104 add the star banner
		// and the win menu. The listed lower codes draw one star, two stars, or two stars with the
		// time and rate, and some also add the mission cards. Any other value draws nothing beyond
		// the title.
		switch (winstate) {
		case 0:
		case 1:
			// 显示星
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			break;
		case 2:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			drawMyImage(ImageName.IMG_STAR_TOW,scaleSzieX(110.0f), scaleSzieY(348.0f), 20, 0);
			break;
		case 3:
		case 4:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			drawMyImage(ImageName.IMG_STAR_TOW,scaleSzieX(110.0f), scaleSzieY(348.0f), 20, 0);
			// timeRemaining is shown as a number, with the rate image drawn just to its right at x
			// 380.
			draw_numToImg(num_gamewinNumImg,timeRemaining, scaleSzieX(330.0f), scaleSzieY(348.0f));
			drawMyImage(ImageName.IMG_RATE,scaleSzieX(380.0f), scaleSzieY(348.0f), 20, 0);
			break;
		case 10:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			break;
		case 11:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			drawMyImage(ImageName.IMG_STAR_TOW,scaleSzieX(110.0f), scaleSzieY(348.0f), 20, 0);
			break;
		case 12:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			drawMyImage(ImageName.IMG_STAR_TOW,scaleSzieX(110.0f), scaleSzieY(348.0f), 20, 0);
			draw_numToImg(num_gamewinNumImg,timeRemaining, scaleSzieX(330.0f), scaleSzieY(348.0f));
			drawMyImage(ImageName.IMG_RATE,scaleSzieX(380.0f), scaleSzieY(348.0f), 20, 0);
			break;
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
			// 任务卡
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			drawMyImage(ImageName.IMG_STAR_TOW,scaleSzieX(110.0f), scaleSzieY(348.0f), 20, 0);
			draw_numToImg(num_gamewinNumImg,timeRemaining, scaleSzieX(330.0f), scaleSzieY(348.0f));
			drawMyImage(ImageName.IMG_RATE,scaleSzieX(380.0f), scaleSzieY(348.0f), 20, 0);
			drawGameWinMissionCard();
			break;

		case 20:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			break;
		case 21:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			drawMyImage(ImageName.IMG_STAR_TOW,scaleSzieX(110.0f), scaleSzieY(348.0f), 20, 0);
			break;
		case 22:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			drawMyImage(ImageName.IMG_STAR_TOW,scaleSzieX(110.0f), scaleSzieY(348.0f), 20, 0);
			draw_numToImg(num_gamewinNumImg,timeRemaining, scaleSzieX(330.0f), scaleSzieY(348.0f));
			drawMyImage(ImageName.IMG_RATE,scaleSzieX(380.0f), scaleSzieY(348.0f), 20, 0);
			break;
		case 23:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			drawMyImage(ImageName.IMG_STAR_TOW,scaleSzieX(110.0f), scaleSzieY(348.0f), 20, 0);
			draw_numToImg(num_gamewinNumImg,timeRemaining, scaleSzieX(330.0f), scaleSzieY(348.0f));
			drawMyImage(ImageName.IMG_RATE,scaleSzieX(380.0f), scaleSzieY(348.0f), 20, 0);
			drawGameWinMissionCard();
			break;
		case 30:
		case 31:
		case 32:
		case 33:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			drawMyImage(ImageName.IMG_STAR_TOW,scaleSzieX(110.0f), scaleSzieY(348.0f), 20, 0);
			draw_numToImg(num_gamewinNumImg,timeRemaining, scaleSzieX(330.0f), scaleSzieY(348.0f));
			drawMyImage(ImageName.IMG_RATE,scaleSzieX(380.0f), scaleSzieY(348.0f), 20, 0);
			drawGameWinMissionCard();
			break;
		case 40:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			break;
		case 41:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			drawMyImage(ImageName.IMG_STAR_TOW,scaleSzieX(110.0f), scaleSzieY(348.0f), 20, 0);
			break;
		case 42:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			drawMyImage(ImageName.IMG_STAR_TOW,scaleSzieX(110.0f), scaleSzieY(348.0f), 20, 0);
			draw_numToImg(num_gamewinNumImg,timeRemaining, scaleSzieX(330.0f), scaleSzieY(348.0f));
			drawMyImage(ImageName.IMG_RATE,scaleSzieX(380.0f), scaleSzieY(348.0f), 20, 0);
			break;

		case 43:
		case 44:
		case 45:
		case 46:
		case 47:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			drawMyImage(ImageName.IMG_STAR_TOW,scaleSzieX(110.0f), scaleSzieY(348.0f), 20, 0);
			draw_numToImg(num_gamewinNumImg,timeRemaining, scaleSzieX(330.0f), scaleSzieY(348.0f));
			drawMyImage(ImageName.IMG_RATE,scaleSzieX(380.0f), scaleSzieY(348.0f), 20, 0);
			drawGameWinMissionCard();
			break;

		case 50:
		case 51:
		case 52:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			drawMyImage(ImageName.IMG_STAR_TOW,scaleSzieX(110.0f), scaleSzieY(348.0f), 20, 0);
			draw_numToImg(num_gamewinNumImg,timeRemaining, scaleSzieX(330.0f), scaleSzieY(348.0f));
			drawMyImage(ImageName.IMG_RATE,scaleSzieX(380.0f), scaleSzieY(348.0f), 20, 0);
			drawGameWinMissionCard();
			break;

		case 100:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			drawMyImage(ImageName.IMG_STAR_TOW,scaleSzieX(110.0f), scaleSzieY(348.0f), 20, 0);
			draw_numToImg(num_gamewinNumImg,timeRemaining, scaleSzieX(330.0f), scaleSzieY(348.0f));
			drawMyImage(ImageName.IMG_RATE,scaleSzieX(380.0f), scaleSzieY(348.0f), 20, 0);
			drawGameWinMissionCard();
			drawMyImage(ImageName.IMG_GETTWOSTAR, SCREEN_WIDTH_H, scaleSzieY(550.0f), 17, 0);
			drawGameWinMenu();
			break;
		case 101:
		case 104:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			drawMyImage(ImageName.IMG_STAR_TOW,scaleSzieX(110.0f), scaleSzieY(348.0f), 20, 0);
			draw_numToImg(num_gamewinNumImg,timeRemaining, scaleSzieX(330.0f), scaleSzieY(348.0f));
			drawMyImage(ImageName.IMG_RATE,scaleSzieX(380.0f), scaleSzieY(348.0f), 20, 0);
			drawMyImage(ImageName.IMG_GETONESTAR, SCREEN_WIDTH_H, scaleSzieY(550.0f), 17, 0);
			drawGameWinMissionCard();
			drawGameWinMenu();
			break;

		case 102:
			drawMyImage(ImageName.IMG_STAR_ONE,scaleSzieX(110.0f), scaleSzieY(292.0f), 20, 0);
			drawMyImage(ImageName.IMG_STAR_TOW,scaleSzieX(110.0f), scaleSzieY(348.0f), 20, 0);
			draw_numToImg(num_gamewinNumImg,timeRemaining, scaleSzieX(330.0f), scaleSzieY(348.0f));
			drawMyImage(ImageName.IMG_RATE,scaleSzieX(380.0f), scaleSzieY(348.0f), 20, 0);
			drawMyImage(ImageName.IMG_GETALLSTAR, SCREEN_WIDTH_H, scaleSzieY(550.0f), 17, 0);
			drawGameWinMissionCard();
			drawGameWinMenu();
			break;
		default:
			break;
		}
		// Effects are drawn after the result panel, so they appear on top of it.
		drawEffect();
	}

	/**
	 * 绘制任务卡
	 */
	private void drawGameWinMissionCard() {
		for (int i = 0; i < missionCard.length; i++) {
			// Cards whose index is below missionCardIndex are finished and get the completed
			// background; the rest get the in-progress one.
			if (missionCardIndex > i) {
				// Cards are placed 80 scaled units apart starting at 160, so with three cards the
				// centres fall at 160, 240 and 320.
				drawMyImage(ImageName.IMG_UI_MISSION_OVER, scaleSzieX(160.0f) + i * scaleSzieX(80.0f),
						scaleSzieY(427.0f), 3, 0);
			}else {
				drawMyImage(ImageName.IMG_UI_MISSION_PLAYING, scaleSzieX(160.0f) + i * scaleSzieX(80.0f),
						scaleSzieY(427.0f), 3, 0);
			}
			// Each row of missionCard is a set of frames for one card; missCardFrame[i] must be a
			// valid index into missionCard[i], and missCardFrame must be at least as long as
			// missionCard.
			drawImage(missionCard[i][missCardFrame[i]], scaleSzieX(160.0f) + i * scaleSzieX(80.0f),
					scaleSzieY(427.0f), 3, 0);
		}
	}

	/**
	 * 绘制游戏胜利菜单
	 */
	private void drawGameWinMenu() {
		// Each button swaps to its pressed image while its touch flag is set. The return and retry
		// flags are shared with the pause menu, so a press on either screen shows on both.
		if (!isTouchPauseReturn) {
			drawMyImage(ImageName.IMG_BUTTON_RETURNMENU0,scaleSzieX(132.0f), scaleSzieY(670.0f),3, 0);
		} else {
			drawMyImage(ImageName.IMG_BUTTON_RETURNMENU1,scaleSzieX(132.0f), scaleSzieY(670.0f), 3, 0);
		}
		if (!isTouchPauseRetry) {
			drawMyImage(ImageName.IMG_BUTTON_RETRY0, SCREEN_WIDTH_H,scaleSzieY(670), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_BUTTON_RETRY1, SCREEN_WIDTH_H,scaleSzieY(670), 3, 0);
		}
		if (!isTouchNextGuanka) {
			drawMyImage(ImageName.IMG_BUTTON_NEXT0,scaleSzieX(348.0f), scaleSzieY(670.0f), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_BUTTON_NEXT1,scaleSzieX(348.0f), scaleSzieY(670.0f), 3, 0);
		}
	}

	private void drawPause() {
		canvas.drawColor(0xAA000000);
		drawMyImage(ImageName.IMG_UI_PAUSEBG, SCREEN_WIDTH_H, SCREEN_HEIGHT_H, 3, 0);
		if (!isTouchPauseReturn) {
			drawMyImage(ImageName.IMG_BUTTON_RETURNMENU0,scaleSzieX(132.0f), scaleSzieY(430.0f),3, 0);
		} else {
			drawMyImage(ImageName.IMG_BUTTON_RETURNMENU1,scaleSzieX(132.0f), scaleSzieY(430.0f), 3, 0);
		}
		if (!isTouchPauseRetry) {
			drawMyImage(ImageName.IMG_BUTTON_RETRY0, SCREEN_WIDTH_H,scaleSzieY(430), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_BUTTON_RETRY1, SCREEN_WIDTH_H,scaleSzieY(430), 3, 0);
		}
		if (!isTouchPauseResume) {
			drawMyImage(ImageName.IMG_BUTTON_RESUME0,scaleSzieX(340.0f), scaleSzieY(430.0f), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_BUTTON_RESUME1,scaleSzieX(340.0f), scaleSzieY(430.0f), 3, 0);
		}
		if (!isTouchPauseShop) {
			drawMyImage(ImageName.IMG_UI_PAUSE_SHOP0, SCREEN_WIDTH_H,scaleSzieY(540), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_UI_PAUSE_SHOP1, SCREEN_WIDTH_H,scaleSzieY(540), 3, 0);
		}
	}

	/**
	 * 绘制游戏主体画面
	 */
	private void drawPlay() {
		// Draw order sets stacking: the background and play field first, then the overlays, then
		// the effects, and the ready image last, so it sits on top of everything.
		drawBg();
		drawPlaying();
		drawUI();
		drawCombo();
		drawLine();

		// At most the overlays whose flags are set are drawn. If more than one is active, each
		// later one darkens the screen again on top of the one before.
		drawBlackScreen();
		drawMouse();
		drawNumble();

		// 动画层
		drawEffect();
		drwaReady();
	}

	/**
	 * 绘制进入游戏的opening画面
	 */
	private void drwaReady() {
		// Once readyFrame reaches readyImg.length, the ready image stops being drawn, so advancing
		// past the end simply hides it.
		if (readyFrame < readyImg.length) {
			drawMyImage(readyImg[readyFrame], SCREEN_WIDTH_H, SCREEN_HEIGHT_H+scaleSzieY(100), 3, 0);
		}
	}

	/**
	 * 绘制数字功能
	 */
	private void drawNumble() {
		if (!isNumble) {
			return;
		}
		canvas.drawColor(0xAF000000);
		if (isShowNumble[0]) {
			// touchNumble_num holds values starting at 1, so subtracting one gives the index into
			// numbleImg; a value of 0 or above numbleImg.length would throw here.
			drawMyImage(numbleImg[touchNumble_num[0] - 1],scaleSzieX(350.0f), scaleSzieY(184.0f), 3, 0);
			drawMyImage(numbleArcImg[numbleArcFrame],scaleSzieX(350.0f), scaleSzieY(184.0f), 3, 0);
		}
		if (isShowNumble[1]) {
			drawMyImage(numbleImg[touchNumble_num[1] - 1],scaleSzieX(102.0f), scaleSzieY(328.0f), 3, 0);
			drawMyImage(numbleArcImg[numbleArcFrame],scaleSzieX(102.0f), scaleSzieY(328.0f), 3, 0);
		}
		if (isShowNumble[2]) {
			drawMyImage(numbleImg[touchNumble_num[2] - 1],scaleSzieX(338.0f), scaleSzieY(389.0f), 3, 0);
			drawMyImage(numbleArcImg[numbleArcFrame],scaleSzieX(338.0f), scaleSzieY(389.0f), 3, 0);
		}
		if (isShowNumble[3]) {
			drawMyImage(numbleImg[touchNumble_num[3] - 1],scaleSzieX(136.0f), scaleSzieY(584.0f), 3, 0);
			drawMyImage(numbleArcImg[numbleArcFrame],scaleSzieX(136.0f), scaleSzieY(584.0f), 3, 0);
		}
		if (isShowNumble[4]) {
			drawMyImage(numbleImg[touchNumble_num[4] - 1],scaleSzieX(377.0f), scaleSzieY(651.0f), 3, 0);
			drawMyImage(numbleArcImg[numbleArcFrame],scaleSzieX(377.0f), scaleSzieY(651.0f), 3, 0);
		}

		drawMyImage(ImageName.IMG_NUMBLE_INFO, SCREEN_WIDTH_H, scaleSzieY(748.0f), 17, 0);

		// 圆弧动画，每两帧切换一次
		if (gameTimer % 2 == 0) {
			numbleArcFrame += 1;
			numbleArcFrame %= numbleArcImg.length;
		}
	}

	/**
	 * 绘制打老鼠画面
	 */
	private void drawMouse() {
		if (!isMouse) {
			return;
		}
		canvas.drawColor(0xA9000000);
		// A positive mouseHitStateTimer shows the hit image; at zero or below, the idle image is
		// shown.
		if (mouseHitStateTimer > 0) {
			drawMyImage(ImageName.IMG_HITMOUSE1, SCREEN_WIDTH_H, SCREEN_HEIGHT_H, 3, 0);
		}else {
			drawMyImage(ImageName.IMG_HITMOUSE0, SCREEN_WIDTH_H, SCREEN_HEIGHT_H, 3, 0);
		}
		drawMyImage(ImageName.IMG_HITMOUSE_INFO, SCREEN_WIDTH_H, SCREEN_HEIGHT_H+scaleSzieY(250.0f), 3, 0);
	}

	/**
	 * 绘制停电开关功能
	 */
	private void drawBlackScreen() {
		if (!isBlack) {
			return;
		}
		// This clip is never undone in this method, so anything drawn later in the same frame,
		// including drawMouse, drawNumble, drawEffect and the ready image, is limited to this band
		// unless the canvas is restored elsewhere.
		canvas.clipRect(0,scaleSzieY(122.0f), SCREEN_WIDTH,scaleSzieY(780));
		// blackBgFrame must stay within blackBgColor's bounds, because it indexes the array
		// directly.
		canvas.drawColor(blackBgColor[blackBgFrame]);
		drawMyImage(ImageName.IMG_BLACKSCREEN,SCREEN_WIDTH_H, SCREEN_HEIGHT_H,3, 0);
		drawMyImage(ImageName.IMG_BLACKSCREEN_INFO,SCREEN_WIDTH_H, SCREEN_HEIGHT_H+scaleSzieY(90),3, 0);
		drawMyImage(ImageName.IMG_HAND0,blackScreenHandX,blackScreenHandY, 3, 0);
	}

}
