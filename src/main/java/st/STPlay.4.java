package st;
import android.graphics.Bitmap;
import android.hardware.SensorEventListener;
import com.wt.chllk.MyKeyListener;
import wt.ImageName;

/**
 * Play-screen state: static counters hold item and zodiac-card totals shared across instances; the
 * instance flags track which button is pressed so each draw picks the pressed or released image.
 */
public class STPlay extends State implements MyKeyListener, SensorEventListener {

    // 道具数量
    public static int itemShuaxinNum = 1;
    public static int itemBoomNum = 1;
    public static int itemChakanNum = 1;
    public static int itemTimeNum = 1;

    // 生肖卡片数量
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

	/**
	 * Added to the Y of the win-ready image, so changing it slides that image vertically without
	 * touching the layout constants.
	 */
	private float gamewinY = 0;// Y偏移量
	/**
	 * Shared by the game-over and game-over-ready screens, so both panels move together when this
	 * value changes.
	 */
	private float gameOverY = 0;// Y偏移量

	private Bitmap helpImg;
	/**
	 * Only the value 4 is checked here; it makes the exit dialog show IMG_GAMEOVER_EXIT instead of
	 * IMG_RETURN_EXIT.
	 */
	private byte lastState = 0;

	private boolean isGameOverTouchRetry = false;
	private boolean isGameOverTouchPass = false;
    private boolean isGameOverTouchReturn = false;
    /**
     * Only the first flag is initialised explicitly; the other three start false as Java field
     * defaults, so all four buttons begin unpressed.
     */
    private boolean isTouchCardDuihuan0 = false, isTouchCardDuihuan1, isTouchCardDuihuan2, isTouchCardDuihuan3;
    private boolean isDuihuanTouchReturn = false;
    private boolean isTouchReturnmenuYse = false, isTouchReturnmenuNo = false;

    private int[] num_shopNeedMoneyImg;

	// =============================================================================
	// Draw（兑换界面）
	// =============================================================================
    private void drawDuihuan() {
        // Every Y on this screen adds this offset, so the whole exchange panel moves down by a
        // scaled 40 units as one block.
        float posY = scaleSzieY(40.0F);
        drawNormalBg();
        drawMyImage(ImageName.IMG_DUIHUA_BG, SCREEN_WIDTH_H, scaleSzieY(80.0F) + posY, 17, 0);
        drawMyImage(ImageName.IMG_DUIHUAN, SCREEN_WIDTH_H, scaleSzieY(5.0F) + posY, 17, 0);
        // 各生肖卡片数量
        drawString(String.valueOf(card_shu), scaleSzieX(70.0F), scaleSzieY(205.0F) + posY,
                -256, scaleSzieX(30.0F), 17);
        drawString(String.valueOf(card_niu), scaleSzieX(133.0F),
                scaleSzieY(205.0F) + posY, -256, scaleSzieX(30.0F), 17);
        drawString(String.valueOf(card_hu), scaleSzieX(200.0F), scaleSzieY(205.0F) + posY,
                -256, scaleSzieX(30.0F), 17);
        drawString(String.valueOf(card_tu), scaleSzieX(69.0F), scaleSzieY(340.0F) + posY,
                -256, scaleSzieX(30.0F), 17);
        drawString(String.valueOf(card_long), scaleSzieX(131.0F),
                scaleSzieY(340.0F) + posY, -256, scaleSzieX(30.0F), 17);
        drawString(String.valueOf(card_she), scaleSzieX(197.0F),
                scaleSzieY(340.0F) + posY, -256, scaleSzieX(30.0F), 17);
        drawString(String.valueOf(card_ma), scaleSzieX(70.0F), scaleSzieY(482.0F) + posY,
                -256, scaleSzieX(30.0F), 17);
        drawString(String.valueOf(card_yang), scaleSzieX(133.0F),
                scaleSzieY(482.0F) + posY, -256, scaleSzieX(30.0F), 17);
        drawString(String.valueOf(card_hou), scaleSzieX(199.0F),
                scaleSzieY(482.0F) + posY, -256, scaleSzieX(30.0F), 17);
        drawString(String.valueOf(card_ji), scaleSzieX(70.0F), scaleSzieY(614.0F) + posY,
                -256, scaleSzieX(30.0F), 17);
        drawString(String.valueOf(card_gou), scaleSzieX(133.0F),
                scaleSzieY(614.0F) + posY, -256, scaleSzieX(30.0F), 17);
        drawString(String.valueOf(card_zhu), scaleSzieX(199.0F),
                scaleSzieY(614.0F) + posY, -256, scaleSzieX(30.0F), 17);
        // 兑换按钮：可兑换时区分按下状态，否则显示不可用
        if (haveDuihuan0()) {
            // Each exchange button has three looks: disabled when the haveDuihuan check fails,
            // otherwise pressed or released by its touch flag. The disabled image wins even while
            // the button is touched.
            if (!isTouchCardDuihuan0)
                drawMyImage(ImageName.IMG_DUIHUA_BUTTON0, scaleSzieX(276.0F), scaleSzieY(183.0F) + posY, 3, 0);
            else
                drawMyImage(ImageName.IMG_DUIHUA_BUTTON1, scaleSzieX(276.0F), scaleSzieY(183.0F) + posY, 3, 0);
        } else
            drawMyImage(ImageName.IMG_DUIHUA_BUTTON2, scaleSzieX(276.0F), scaleSzieY(183.0F) + posY, 3, 0);
        if (haveDuihuan1()) {
            if (!isTouchCardDuihuan1)
                drawMyImage(ImageName.IMG_DUIHUA_BUTTON0, scaleSzieX(276.0F), scaleSzieY(322.0F) + posY, 3, 0);
            else
                drawMyImage(ImageName.IMG_DUIHUA_BUTTON1, scaleSzieX(276.0F), scaleSzieY(322.0F) + posY, 3, 0);
        } else
            drawMyImage(ImageName.IMG_DUIHUA_BUTTON2, scaleSzieX(276.0F), scaleSzieY(322.0F) + posY, 3, 0);
        if (haveDuihuan2()) {
            if (!isTouchCardDuihuan2)
                drawMyImage(ImageName.IMG_DUIHUA_BUTTON0, scaleSzieX(276.0F), scaleSzieY(457.0F) + posY, 3, 0);
            else
                drawMyImage(ImageName.IMG_DUIHUA_BUTTON1, scaleSzieX(276.0F), scaleSzieY(457.0F) + posY, 3, 0);
        } else
            drawMyImage(ImageName.IMG_DUIHUA_BUTTON2, scaleSzieX(276.0F), scaleSzieY(457.0F) + posY, 3, 0);
        if (haveDuihuan3()) {
            if (!isTouchCardDuihuan3)
                drawMyImage(ImageName.IMG_DUIHUA_BUTTON0, scaleSzieX(276.0F), scaleSzieY(593.0F) + posY, 3, 0);
            else
                drawMyImage(ImageName.IMG_DUIHUA_BUTTON1, scaleSzieX(276.0F), scaleSzieY(593.0F) + posY, 3, 0);
        } else
            drawMyImage(ImageName.IMG_DUIHUA_BUTTON2, scaleSzieX(276.0F), scaleSzieY(593.0F) + posY, 3, 0);
        // 道具数量
        draw_numToImg(num_shopNeedMoneyImg, itemChakanNum, scaleSzieX(394.0F), scaleSzieY(146.0F) + posY);
        draw_numToImg(num_shopNeedMoneyImg, itemBoomNum, scaleSzieX(401.0F), scaleSzieY(287.0F) + posY);
        draw_numToImg(num_shopNeedMoneyImg, itemShuaxinNum, scaleSzieX(400.0F), scaleSzieY(418.0F) + posY);
        draw_numToImg(num_shopNeedMoneyImg, itemTimeNum, scaleSzieX(400.0F), scaleSzieY(555.0F) + posY);
        // 返回
        if (!isDuihuanTouchReturn)
            drawMyImage(ImageName.IMG_BUTTON_RETURN0, scaleSzieX(405.0F), scaleSzieY(745.0F) + posY, 3, 0);
        else
            drawMyImage(ImageName.IMG_BUTTON_RETURN1, scaleSzieX(405.0F), scaleSzieY(745.0F) + posY, 3, 0);
    }

	// =============================================================================
	// Draw（关卡选择背景）
	// =============================================================================
	private void drawSelectBG() {
	}

	// =============================================================================
	// Draw（关卡任务）
	// =============================================================================
	private void drawGameMission() {

	}

	// =============================================================================
	// Draw（触摸屏幕开始游戏）
	// =============================================================================
	private void drawStartGame() {
	}

    // =============================================================================
    // Draw图标
    // =============================================================================
    private int shopIconFrame;
    private int[] shopIconImg;

    /**
     * Drawing also advances the animation through runShopIcon, so calling this twice per frame
     * would run the icon at double speed.
     */
    private void drawShopIcon(float x, float y) {
        // shopIconFrame must stay within shopIconImg's bounds or this indexing throws.
        drawMyImage(shopIconImg[shopIconFrame], x, y, 3, 0);
        runShopIcon();
    }

    // =============================================================================
	// Draw（闯关成功）
	// =============================================================================
    private int[] gamewinImg;
    private int gamewinFrame;

    private void drawGamePass() {
	}

	// =============================================================================
	// Draw（游戏胜利准备）
	// =============================================================================
	private void drawGameWinReady() {
		// 0x90 alpha lays a translucent black over the game scene underneath instead of clearing
		// it.
		canvas.drawColor(0x90000000);
		// The image is centred with anchor 3 at 120 scaled units above screen centre, moved by
		// gamewinY; gamewinFrame must be a valid index into gamewinImg.
		drawMyImage(gamewinImg[gamewinFrame], SCREEN_WIDTH_H,
                SCREEN_HEIGHT_H - scaleSzieY(120.0F) + gamewinY, 3, 0);
	}

	// =============================================================================
	// Draw（游戏失败）
	// =============================================================================
    private void drawGameOver() {

		// 0xAA alpha darkens the scene more strongly than the 0x90 used on the win screens.
		canvas.drawColor(0xAA000000);
		// 游戏失败
		drawMyImage(ImageName.IMG_GAMELOSS, SCREEN_WIDTH_H,
                SCREEN_HEIGHT_H - scaleSzieY(50.0F), 3, 0);
		// 重试
        if (!isGameOverTouchRetry)
            drawMyImage(ImageName.IMG_GAMELOSS_RETRY1, SCREEN_WIDTH_H,
                    scaleSzieY(288.0F) + gameOverY, 17, 0);
        else drawMyImage(ImageName.IMG_GAMELOSS_RETRY0, SCREEN_WIDTH_H,
                    scaleSzieY(288.0F) + gameOverY, 17, 0);
		// 征途
        if (!isGameOverTouchPass)
            drawMyImage(ImageName.IMG_GAMELOSS_PASS1, SCREEN_WIDTH_H,
                    scaleSzieY(380.0F) + gameOverY, 17, 0);
        else
            drawMyImage(ImageName.IMG_GAMELOSS_PASS0, SCREEN_WIDTH_H,
                    scaleSzieY(380.0F) + gameOverY, 17, 0);
        // 离开
        if (!isGameOverTouchReturn)
            drawMyImage(ImageName.IMG_GAMELOSS_RETURN1, SCREEN_WIDTH_H, scaleSzieY(470.0F) + gameOverY, 17, 0);
        else
            drawMyImage(ImageName.IMG_GAMELOSS_RETURN0, SCREEN_WIDTH_H, scaleSzieY(470.0F) + gameOverY, 17, 0);
	}

	// =============================================================================
	// Draw（游戏失败准备）
	// =============================================================================
	private void drawGameOverReady() {

		// Unlike drawGameOver, the title here also adds gameOverY, so the whole panel moves
		// together.
		canvas.drawColor(0xAA000000);
		// 游戏失败
		drawMyImage(ImageName.IMG_GAMELOSS, SCREEN_WIDTH_H,
                SCREEN_HEIGHT_H - scaleSzieY(50.0F) + gameOverY, 3, 0);
		// 重试
		drawMyImage(ImageName.IMG_GAMELOSS_RETRY1, SCREEN_WIDTH_H,
                scaleSzieY(288.0F) + gameOverY, 17, 0);
		// 征途
		drawMyImage(ImageName.IMG_GAMELOSS_RETRY1, SCREEN_WIDTH_H,
                scaleSzieY(380.0F) + gameOverY, 17, 0);
		// 离开
		drawMyImage(ImageName.IMG_GAMELOSS_RETRY1, SCREEN_WIDTH_H,
                scaleSzieY(468.0F) + gameOverY, 17, 0);
    }

	// =============================================================================
	// Draw（游戏通关）
	// =============================================================================
	private void drawWinOver() {
		canvas.drawColor(0x90000000);
	}

	// =============================================================================
	// 返回菜单
	// =============================================================================
	private void drawReturnMenu_yes_no() {
		// The same dimming as the game-over screen, so the dialog sits on top of whatever was
		// drawn before it.
		canvas.drawColor(0xAA000000);
		// 是否退出
		if (lastState == 4)
			drawMyImage(ImageName.IMG_GAMEOVER_EXIT,
                    SCREEN_WIDTH_H, SCREEN_HEIGHT_H - scaleSzieY(80.0F), 3, 0);
		else
			drawMyImage(ImageName.IMG_RETURN_EXIT,
                    SCREEN_WIDTH_H, SCREEN_HEIGHT_H - scaleSzieY(80.0F), 3, 0);
		// 左确定
		if (!isTouchReturnmenuYse)
			drawMyImage(ImageName.IMG_BUTTON_YES0,
                    scaleSzieX(110.0F), scaleSzieY(505.0F), 3, 0);
		else
			drawMyImage(ImageName.IMG_BUTTON_YES1,
                    scaleSzieX(110.0F), scaleSzieY(505.0F), 3, 0);
		// 右取消
		if (!isTouchReturnmenuNo)
			drawMyImage(ImageName.IMG_BUTTON_NO0,
                    scaleSzieX(370.0F), scaleSzieY(505.0F), 3, 0);
		else
			drawMyImage(ImageName.IMG_BUTTON_NO1,
                    scaleSzieX(370.0F), scaleSzieY(505.0F), 3, 0);
	}

	// =============================================================================
	// 显示帮助界面
	// =============================================================================
	private void drawHelp() {
		// Anchor 20 with position 0,0 pins the help image to the top-left corner, the same anchor
		// the about text uses.
		drawImage(helpImg, 0.0F, 0.0F, 20, 0);
	}

	// =============================================================================
	// 显示关于界面
	// =============================================================================
	private void drawAbout() {
		canvas.drawColor(0xff7a4a26);
		// Text positions go through the same scale helpers as the images, so the layout follows
		// screen size. Line k sits at yPos + k * space, so with a scale of 1 the third line falls
		// at 120 + 2 * 34 = 188.
		float xPos = scaleSzieX(50.0F);
		float yPos = scaleSzieY(120.0F);
		float fontSize = scaleSzieX(25.0F);
		float space = scaleSzieY(34.0F);
		drawString("关于：", xPos, yPos, 0xffffffff, fontSize, 20);
		drawString("程序：经典超萌精灵连连看", xPos, yPos + 1.0f * space, 0xffffffff,
				fontSize, 20);
		drawString("应用类型：休闲", xPos, yPos + 2.0f
				* space, 0xffffffff, fontSize, 20);
		drawString("版本号：V1.0.0", xPos, yPos + 3.0f
				* space, 0xffffffff, fontSize, 20);
	}

	// =============================================================================
	// Draw测试
	// =============================================================================
	private void drawTest() {
	}
}
