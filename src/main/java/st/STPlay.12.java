package st;
import android.hardware.SensorEventListener;

import com.vivo.sdkplugin.R;
import com.wt.chllk.MyKeyListener;
import java.io.IOException;
import java.util.Vector;

import wt.Effect;
import wt.ImageName;

public class STPlay extends State implements MyKeyListener,
        SensorEventListener {
    // 游戏模式
    private static int gameMod;
    public static int guankaSelectindex = 0;

    public static int myGold = 0;
    private static long startTimer, pauseTimer, useTimer;

    public static int itemShuaxinNum = 1;
    public static int itemBoomNum = 1;
    public static int itemChakanNum = 1;
    public static int itemTimeNum = 1;

    /**
     * 各模式已解锁的关卡数
     */
    public static int[] guankaNum = {1, 1};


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

    public static int[][] gameWinStar;
    private boolean isDrawLine, isDrawPlaying;
    public static int gameTimer;
    private static boolean isPause;
    private int clearCardIndex;
    private byte lastState;
    //游戏通关面板控制按钮是否触碰 true为触碰
    private boolean isTouchReturnMenu, isTouchRetry, isTouchNextGuanka;
    private boolean isGameOverTouchReturn, isGameOverTouchRetry, isGameOverTouchPass;
    //暂停界面触碰按钮
    private boolean isTouchPauseReturn, isTouchPauseResume, isTouchPauseRetry, isTouchPauseShop;
    private int maxCombo;
    //任务通关的卡牌组合特效完成
    private boolean isMissCardComplete;
    //连击显示特效
    private static boolean isCombo;
    private static int comboNum;

    private float iconWidth, iconHeight;
    private float iconPx, iconPy;

    private int row, col;

    private float width;
    private float height;
    private int[][] map;
    private int[][] tishiMap;
    private Point[] p;

    // 选择界面坐标
    private float selectMissionxW, selectMissionyH;
    private float selectMissionstartX, selectMissionstartY;
    private int selectBgIndex;

    private boolean isCheckMap;

    private int lastX, lastY, curX, curY;

    private float cardX, cardY;
    private boolean isLine;// 是否绘制出线
    // 闪卡
    private int flashCardRow, flashCardCol;

    private int winstate;

    private static Vector<Effect> vecEffects;

    // 黑屏
    private int blackBgFrame;
    private int[] blackBgColor;
    private boolean isBlack;
    // 老鼠
    private boolean isMouse;
    private int mouseHitNum;// 剩余需要点击的次数
    private int mouseHitStateTimer;// 闪回老鼠原来的状态

    private boolean[] isShowNumble;
    private int[] touchNumble_num;
    private boolean isNumble;

    private int numbleTouchIndex;

    private float missionTime;

    private float tempBlackScreenFrame;

    private RefreshHandler mRedrawHandler;

    class Point {
        public int x, y;

        public Point(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public boolean equals(Point point) {
            return (point.x == this.x && point.y == this.y);
        }

        public boolean isOut() {
            return (x < 0 || x > row || y < 0 || y > col);
        }
    }


    private void touchSelectMission(int action, float pX, float pY) {

        switch (action) {
            case 0:
                for (int i = 0; i < 20; i++) {
                    // Levels at or past the unlocked count for this mode are skipped, so with
                    // guankaNum[gameMod] == 3 only indices 0 to 2 respond.
                    if (guankaNum[gameMod] <= i)
                        break;
                    // The icon center for index i is column i % 4 and row i / 4; for example, i =
                    // 6 sits in column 2 of row 1.
                    if (Math.hypot(
                            pX - (selectMissionstartX + (i % 4) * selectMissionxW),
                            pY - (selectMissionstartY + (i / 4) * selectMissionyH)) < scaleSzieX(25)) {
                        guankaSelectindex = i;
                        setState((byte) 17);
                        sound_play(R.string.vivo_permission_deny_title);
                        return;
                    }
                }
                // 返回键
                if (Math.hypot(pX - scaleSzieX(430), pY - scaleSzieY(803)) < scaleSzieX(25))
                    setState((byte) 0);
                // 购买
                if (Math.hypot(pX - scaleSzieX(64), pY - scaleSzieY(806)) < scaleSzieX(25)) {
                    // Records where the shop was opened from, so leaving it can come back to state
                    // 14.
                    lastState = 14;
                    setState((byte) 51);
                }
                break;

            default:
                break;
        }
    }

    private void touchSelectMod(int action, float pX, float pY) {

    }

    private void touchSelectBg(int action, float pX, float pY) {

    }


    private void enterSelectMission() {
        System.out.println("选择第" + selectBgIndex + "关任务!");
        setState((byte) 14);
    }


    private void touchStartHelp(int action, float pX, float pY) {

    }


    private void touchHelp(int action, float pX, float pY) {
        switch (action) {
            case 1:
                setState((byte) 19);
                break;
            default:
                break;
        }
    }


    private void touchHighScore(int action, float pX, float pY) {

    }

    private void touchCG(int action, float pX, float pY) {
        switch (action) {
            case 1:
                setState((byte) 0);
                break;
            default:
                break;
        }
    }

    private void touchGameWin(int action, float pX, float pY) {
        // Each panel button is armed on down (action 0) and fires on up (action 1) only if the
        // finger is still on the same button; a drag off the button cancels it.
        switch (action) {
            case 0:
                // Buttons respond only while winstate holds one of these four values; any other
                // winstate ignores touches.
                if (winstate == 100
                        || winstate == 104
                        || winstate == 102
                        || winstate == 101) {
                    if (Math.hypot(pX - SCREEN_WIDTH_H, pY - scaleSzieY(670)) < scaleSzieX(30)) {
                        isTouchRetry = true;
                    } else if (Math.hypot(pX - scaleSzieX(132), pY - scaleSzieY(670)) < scaleSzieX(30)) {
                        // 返回菜单
                        isTouchReturnMenu = true;
                    } else if (Math.hypot(pX - scaleSzieX(348), pY - scaleSzieY(670)) < scaleSzieX(30)) {
                        // 下一关
                        isTouchNextGuanka = true;
                    }

                }
                break;

            case 1:
                if (isTouchRetry) {
                    if (Math.hypot(pX - SCREEN_WIDTH_H, pY - scaleSzieY(670)) < scaleSzieX(30)) {
                        retryGame();
                    }
                }
                if (isTouchReturnMenu) {
                    if (Math.hypot(pX - scaleSzieX(132), pY - scaleSzieY(670)) < scaleSzieX(30)) {
                        lastState = 5;
                        setState((byte) 43);
                    }
                }
                if (isTouchNextGuanka) {
                    if (Math.hypot(pX - scaleSzieX(348), pY - scaleSzieY(670)) < scaleSzieX(30)) {
                        // 下一关
                        nextMission();
                    }
                }
                // All armed flags are cleared on every up event, so a press never carries over to
                // the next touch.
                isTouchNextGuanka = false;
                isTouchRetry = false;
                isTouchReturnMenu = false;
                break;
            default:
                break;
        }

    }

    private void touchGameOver(int action, float pX, float pY) {
        // Game-over buttons are axis-aligned rectangles 245 units wide, stacked vertically, rather
        // than circles as on the other screens.
        switch (action) {
            case 0:
                if (pX > scaleSzieX(117) && pY > scaleSzieY(288)
                        && pX < scaleSzieX(117 + 245) && pY < scaleSzieY(288 + 77)) {
                    // 重试
                    isGameOverTouchRetry = true;
                } else if (pX > scaleSzieX(117) && pY > scaleSzieY(380)
                        && pX < scaleSzieX(117 + 245) && pY < scaleSzieY(380 + 105)) {
                    // 通关
                    isGameOverTouchPass = true;
                } else if (pX > scaleSzieX(117) && pY > scaleSzieY(471)
                        && pX < scaleSzieX(117 + 245) && pY < scaleSzieY(471 + 79)) {
                    // 返回菜单键
                    isGameOverTouchReturn = true;
                }
                break;

            case 1:
                if (isGameOverTouchRetry) {
                    // The up position must land in the same rectangle that armed the flag, or
                    // nothing happens.
                    if (pX > scaleSzieX(117) && pY > scaleSzieY(288)) {
                        if (pX < scaleSzieX(117 + 245) && pY < scaleSzieY(288 + 77)) {
                            // 重试
                            setGameMessage(34);
                            isDrawPlaying = false;
                        }
                    }
                }
                if (isGameOverTouchPass) {
                    if (pX > scaleSzieX(117) && pY > scaleSzieY(380)) {
                        if (pX < scaleSzieX(117 + 245) && pY < scaleSzieY(380 + 105)) {
                            // 通关
                            switch (gameMod) {
                                case 0:
                                case 1:
                                    setGameMessage(35);
                                    break;
                                case 2:
                                    setGameMessage(11);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                if (isGameOverTouchReturn) {
                    if (pX > scaleSzieX(117) && pY > scaleSzieY(471)) {
                        if (pX < scaleSzieX(117 + 245) && pY < scaleSzieY(471 + 79)) {
                            // 返回菜单键
                            lastState = 4;
                            setState((byte) 43);
                        }
                    }
                }
                // Reset on every up event, whether or not a button fired.
                isGameOverTouchRetry = false;
                isGameOverTouchPass = false;
                isGameOverTouchReturn = false;
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: the star and the unlock are written before calcGameWin and the state change,
     * and are persisted last. A failed save is only printed, so in-memory progress can run ahead
     * of what is stored.
     */
    private void passMission() {
        // Passing through this path always records the full three stars for the current level.
        gameWinStar[gameMod][guankaSelectindex] = 3;
        isMissCardComplete = true;
        useTimer = 0;
        unLockMission();
        calcGameWin();
        setState((byte) 5);
        try {
            save_PlayerData();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void clearGamebg() {
        cleanMyImage(ImageName.IMG_GAMEBG0);
        cleanMyImage(ImageName.IMG_GAMEBG1);
        cleanMyImage(ImageName.IMG_GAMEBG2);
        cleanMyImage(ImageName.IMG_GAMEBG3);
    }

    private void touchPause(int action, float pX, float pY) {
        // Pause buttons use the same arm-on-down, fire-on-up scheme as the win panel; the shop
        // button has a larger radius of 35.
        switch (action) {
            case 0:
                if (Math.hypot(pX - scaleSzieX(132), pY - scaleSzieY(430)) < scaleSzieX(25)) {
                    isTouchPauseReturn = true;
                } else if (Math.hypot(pX - scaleSzieX(240), pY - scaleSzieY(430)) < scaleSzieX(25)) {
                    isTouchPauseRetry = true;
                } else if (Math.hypot(pX - scaleSzieX(342), pY - scaleSzieY(430)) < scaleSzieX(25)) {
                    isTouchPauseResume = true;
                } else if (Math.hypot(pX - scaleSzieX(240), pY - scaleSzieY(535)) < scaleSzieX(35)) {
                    isTouchPauseShop = true;
                }
                break;

            case 1:
                if (isTouchPauseReturn) {
                    if (Math.hypot(pX - scaleSzieX(132), pY - scaleSzieY(430)) < scaleSzieX(25)) {
                        // 返回
                        lastState = 1;
                        setState((byte) 43);
                    }
                }
                if (isTouchPauseRetry) {
                    if (Math.hypot(pX - scaleSzieX(240), pY - scaleSzieY(430)) < scaleSzieX(25)) {
                        // 重新开始
                        retryGame();
                    }
                }
                if (isTouchPauseResume) {
                    if (Math.hypot(pX - scaleSzieX(342), pY - scaleSzieY(430)) < scaleSzieX(25)) {
                        // 继续
                        isPause = false;
                        // Pushes the start time forward by the paused span, so time spent paused
                        // is not counted against the level timer.
                        startTimer += (System.currentTimeMillis() - pauseTimer);
                    }
                }
                if (isTouchPauseShop) {
                    if (Math.hypot(pX - scaleSzieX(240), pY - scaleSzieY(535)) < scaleSzieX(35)) {
                        // 购买
                        lastState = 1;
                        setState((byte) 51);
                    }
                }
                isTouchPauseReturn = false;
                isTouchPauseRetry = false;
                isTouchPauseResume = false;
                isTouchPauseShop = false;
                break;
            default:
                break;
        }
    }

    /**
     * Effects are cleared before initGame, so leftover effects from the abandoned round are not
     * drawn over the new board.
     */
    private void retryGame() {
        vecEffects.removeAllElements();
        initGame();
        setState((byte) 1);
        // Only mode 2 resets gold to zero on retry and saves it immediately.
        switch (gameMod) {
            case 2:
                myGold = 0;
                try {
                    save_PlayerData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        sound_play(R.string.vivo_apk_install_msg);
    }

    private void initPlayer() {

    }

    /**
     * Action 0 is down, 1 is up and 2 is move. pointerNumber and temp are not read here.
     */
    private void touchPlay(int action, float pX, float pY, int pointerNumber, int temp) {
        switch (action) {
            case 0:
                // Converts the screen point to board space: cardX and cardY are the board origin,
                // offset by one icon width and height.
                float ix = pX - cardX + iconWidth;
                float iy = pY - iconHeight - cardY;
                // Mouse and number hazards are fed every down touch before the hazard check, so
                // those taps count even though they block normal play.
                mouse_hitMouse();
                numble_touchNumble(pX, pY);
                if (!isTrouble()) {
                    // 暂停
                    if (Math.hypot(pX - scaleSzieX(432), pY - scaleSzieY(27)) < scaleSzieX(25)) {
                        // 游戏暂停
                        isPause = true;
                        pauseTimer = System.currentTimeMillis();
                        // A pause tap consumes the touch, so it never reaches the item buttons or
                        // the board.
                        break;
                    }
                    touchPlayDown(action, pX, pY, ix, iy);
                }
                break;

            case 1:
                // Up events select a tile only while no line is being drawn and no hazard is
                // active.
                if (!isLine && !isTrouble()) {
                    ix = pX - cardX + iconWidth;
                    iy = pY - iconHeight - cardY;
                    if (ix < 0 || iy < 0) {
                        break;
                    }
                    lastX = curX;
                    lastY = curY;

                    // Cell index is the float coordinate divided by the cell size, truncated.
                    // Cells already cleared (-1) are ignored, and the negative check above stops
                    // truncation toward zero from mapping -0.5 to column 0.
                    if ((int) (ix / width) < row && (int) (iy / height) < col
                            && map[(int) (ix / width)][(int) (iy / height)] != -1) {
                        curX = (int) (ix / width);
                        curY = (int) (iy / height);
                        click(action);
                    }
                }
                break;
            case 2:
                blackScreen_touchScreenMove(pX, pY);
                break;
            default:
                break;
        }

    }

    /**
     * The five number targets must be tapped in order: target k accepts only when numbleTouchIndex
     * equals its touchNumble_num - 1. Taps out of order are silently ignored.
     */
    private void numble_touchNumble(float pX, float pY) {
        int numIndex = 0;
        if (Math.hypot(pX - scaleSzieX(350), pY - scaleSzieY(184)) < scaleSzieX(50)) {
            numIndex = 0;
            if (numbleTouchIndex == touchNumble_num[numIndex] - 1) {
                isShowNumble[numIndex] = false;
                numbleTouchIndex++;
                addEffect((byte) 5, pX, pY);
                sound_play(R.string.vivo_apk_download_msg);
            }
        } else if (Math.hypot(pX - scaleSzieX(102), pY - scaleSzieY(328)) < scaleSzieX(50)) {
            numIndex = 1;
            if (numbleTouchIndex == touchNumble_num[numIndex] - 1) {
                isShowNumble[numIndex] = false;
                numbleTouchIndex++;
                addEffect((byte) 5, pX, pY);
                sound_play(R.string.vivo_apk_download_msg);
            }
        } else if (Math.hypot(pX - scaleSzieX(338), pY - scaleSzieY(389)) < scaleSzieX(50)) {
            numIndex = 2;
            if (numbleTouchIndex == touchNumble_num[numIndex] - 1) {
                isShowNumble[numIndex] = false;
                numbleTouchIndex++;
                addEffect((byte) 5, pX, pY);
                sound_play(R.string.vivo_apk_download_msg);
            }
        } else if (Math.hypot(pX - scaleSzieX(136), pY - scaleSzieY(584)) < scaleSzieX(50)) {
            numIndex = 3;
            if (numbleTouchIndex == touchNumble_num[numIndex] - 1) {
                isShowNumble[numIndex] = false;
                numbleTouchIndex++;
                addEffect((byte) 5, pX, pY);
                sound_play(R.string.vivo_apk_download_msg);
            }
        } else if (Math.hypot(pX - scaleSzieX(377), pY - scaleSzieY(651)) < scaleSzieX(50)) {
            numIndex = 4;
            if (numbleTouchIndex == touchNumble_num[numIndex] - 1) {
                isShowNumble[numIndex] = false;
                numbleTouchIndex++;
                addEffect((byte) 5, pX, pY);
                sound_play(R.string.vivo_apk_download_msg);
            }
        }

        // Once all five targets have been taken in sequence, the index exceeds 4 and the number
        // hazard ends.
        if (numbleTouchIndex > 4) {
            isNumble = false;
        }
    }

    /**
     * Every down touch while the mouse is up costs one hit, wherever it lands. The mouse leaves
     * when the count drops below zero, so a count of 2 takes three taps.
     */
    private void mouse_hitMouse() {
        if (isMouse) {
            mouseHitNum--;
            if (mouseHitNum < 0) {
                isMouse = false;
            } else {
                mouseHitStateTimer = 1;
            }
            sound_play(R.string.vivo_apk_download_cancel);
        }

    }

    /**
     * 黑屏点触屏幕动态驱散黑雾
     *
     * @param pX
     * @param pY
     */
    private void blackScreen_touchScreenMove(float pX, float pY) {
        // Each move event adds 0.2 to a fractional counter, so about six moves advance the fog by
        // one frame. Reaching the last color frame clamps it and ends the hazard through
        // initTrouble.
        if (isBlack) {
            if (gameTimer % 4 == 0)
                sound_play(R.string.vivo_app_name);
            addEffect((byte) 6, pX, pY);
            tempBlackScreenFrame += 0.2f;
            if (tempBlackScreenFrame > 1) {
                tempBlackScreenFrame = 0;
                blackBgFrame++;
            }
            if (blackBgFrame > blackBgColor.length - 1) {
                blackBgFrame = blackBgColor.length - 1;
                initTrouble();
            }
        }

    }

    private boolean isTrouble() {
        return isBlack || isMouse || isNumble;
    }

    /**
     * Item buttons are checked before the board, so a touch on an item never selects a tile. Each
     * item costs one use and is saved at once; with no uses left, a message is shown instead.
     */
    private void touchPlayDown(int action, float pX, float pY, float ix, float iy) {
        if (isLine)
            return;
        if (Math.hypot(pX - scaleSzieX(340), pY - scaleSzieY(818)) < scaleSzieX(30)) {
            // 查看
            if (itemChakanNum > 0) {
                itemChakanNum--;
                checkLine();
                sound_play(R.string.vivo_load_network_error);
                try {
                    save_PlayerData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                setGameMessage(38);
            }
        } else if (Math.hypot(pX - scaleSzieX(180), pY - scaleSzieY(818)) < scaleSzieX(30)) {
            // 刷新
            if (itemShuaxinNum > 0) {
                itemShuaxinNum--;
                rearrange();
                initTishi();
                sound_play(R.string.vivo_logining_message);
                try {
                    save_PlayerData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                setGameMessage(39);
            }
        } else if (Math.hypot(pX - scaleSzieX(260), pY - scaleSzieY(818)) < scaleSzieX(30)) {
            // 炸弹
            if (itemBoomNum > 0) {
                itemBoomNum--;
                initTishi();
                autoLine();
                try {
                    save_PlayerData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                setGameMessage(37);
            }
        } else if (Math.hypot(pX - scaleSzieX(420), pY - scaleSzieY(818)) < scaleSzieX(30)) {
            // 加时
            if (itemTimeNum > 0) {
                itemTimeNum--;
                addTime();
                sound_play(R.string.vivo_loading_handle_message);
                try {
                    save_PlayerData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                setGameMessage(40);
            }

            // 没有点道具
        } else {
            if (ix < 0 || iy < 0) {
                return;
            }
            lastX = curX;
            lastY = curY;

            if ((int) (ix / width) < row && (int) (iy / height) < col
                    && map[(int) (ix / width)][(int) (iy / height)] != -1) {
                curX = (int) (ix / width);
                curY = (int) (iy / height);
                sound_play(R.string.vivo_permission_deny_ok);
                click(action);
            }
        }

    }

    private void addTime() {
        // Pushing startTimer forward adds play time: for example, missionTime 0.3 gives 30000 ms.
        // If that moves the start past now, it is clamped to now, so elapsed time never goes
        // negative.
        startTimer += (missionTime * 100000.0F);
        if ((System.currentTimeMillis() - startTimer < 0)) {
            startTimer = System.currentTimeMillis();
        }
    }


    private void initTishi() {
        for (int i = 0; i < row; i++) {
            for (int j = 0; j < col; j++) {
                tishiMap[i][j] = 0;
            }
        }
    }

    /**
     * The board is reshuffled until it is no longer dead. Random pairs are then tried until one
     * links, which terminates only because a non-dead board is assumed to have a linkable pair.
     */
    private void checkLine() {
        initTishi();
        isCheckMap = true;
        while (isDead()) {
            rearrange();
        }
        while (isCheckMap) {
            p = new Point[2];
            p[0] = new Point(nextInt(row), nextInt(col));
            p[1] = new Point(nextInt(row), nextInt(col));
            if (checkLink(p[0], p[1])) {
                // Out-of-range or cleared points are skipped; a hint is set only on live cells.
                for (Point point : p) {
                    if (point.isOut())
                        continue;
                    if (map[point.x][point.y] == -1)
                        continue;
                    tishiMap[point.x][point.y] = -1;
                    isCheckMap = false;
                }

            }
        }
    }

    /**
     * Tries to link the previous selection with the current one. On success, mission, flash card
     * and time bonuses are read at lastX and lastY before those cells are set to -1.
     */
    private void click(int touchType) {
        initTishi();
        p = new Point[2];
        p[0] = new Point(lastX, lastY);
        p[1] = new Point(curX, curY);
        if (checkLink(p[0], p[1])) {
            checkMission(lastX, lastY);
            checkFlashCard(lastX, lastY);
            addSmallTime();
            // Captured before clearing, because afterwards the cell holds -1.
            clearCardIndex = map[lastX][lastY];
            for (Point p2 : p) {
                if (p2.isOut())
                    continue;
                if (map[p2.x][p2.y] == -1)
                    continue;
                map[p2.x][p2.y] = -1;
                sound_play(R.string.vivo_permission_deny_content);
            }
            addCardBoom();
            getItemCard(lastX, lastY);// 获得卡牌道具
            isLine = true;
            isDrawLine = true;
            // Sets isLine to block further input until the redraw after 100 ms finishes the line
            // animation.
            mRedrawHandler.sleep(100);
            if (comboNum > maxCombo) {
                maxCombo = comboNum;
            }
            isCombo = true;
            if (comboNum > 1) {
                int comb = comboNum % 9;
            }
        } else {
            isLine = false;
        }

    }

    /**
     * Each matched pair credits time by mode: 250, 500 or 2000 ms. The start is clamped so it
     * never passes now.
     */
    private void addSmallTime() {
        switch (gameMod) {
            case 0:
                startTimer += 250L;
                break;

            case 1:
                startTimer += 500L;
                break;
            case 2:
                startTimer += 2000L;
                break;
            default:
                break;
        }

        if ((System.currentTimeMillis() - startTimer < 0)) {
            startTimer = System.currentTimeMillis();
        }
    }

    /**
     * 闪卡处理
     *
     * @param x
     * @param y
     */
    private void checkFlashCard(int x, int y) {
        // A flash card pays out only once; the position is reset to -1 so a later match cannot
        // trigger it again.
        if (x == flashCardRow && y == flashCardCol) {
            flashCardRow = flashCardCol = -1;
            addGem(x, y);
            sound_play(R.string.vivo_apk_install_dlg_cancel_force);
        }

    }

    private void addGem(int x, int y) {
        // Picks one of the 12 card types uniformly. Effect ids 11 to 22 follow the case order, and
        // the matching counter is increased and saved.
        byte gemType = 0;
        switch (nextInt(12)) {
            case 0:
                gemType = 11;
                card_shu++;
                break;
            case 1:
                gemType = 12;
                card_niu++;
                break;
            case 2:
                gemType = 13;
                card_hu++;
                break;
            case 3:
                gemType = 14;
                card_tu++;
                break;
            case 4:
                gemType = 15;
                card_long++;
                break;
            case 5:
                gemType = 16;
                card_she++;
                break;
            case 6:
                gemType = 17;
                card_ma++;
                break;
            case 7:
                gemType = 18;
                card_yang++;
                break;
            case 8:
                gemType = 19;
                card_hou++;
                break;
            case 9:
                gemType = 20;
                card_ji++;
                break;
            case 10:
                gemType = 21;
                card_gou++;
                break;
            case 11:
                gemType = 22;
                card_zhu++;
                break;
            default:
                break;
        }
        // Maps the cell back to screen space, which is the inverse of the board mapping in
        // touchPlay, plus the icon's own offset.
        addEffect(gemType, x * width + cardX - iconWidth + iconPx, y * height + iconHeight + cardY + iconPy);
        try {
            save_PlayerData();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
