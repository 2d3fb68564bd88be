package st;

import android.graphics.Bitmap;
import android.hardware.SensorEventListener;

import com.vivo.sdkplugin.R;
import com.wt.chllk.MyKeyListener;
import java.io.IOException;
import java.util.Vector;
import wt.ImageName;
import wt.MyButton;

public class STPlay extends State implements MyKeyListener, SensorEventListener {
/*=================常量参数=================*/
    private static int gameMod;
    //选关
    public static int guankaSelectindex = 0;


    //金币
    public static int myGold = 0;
    public static int buyGame = 0;



    /*=================关卡参数=================*/
    //已解锁的关卡数
    public static int[] guankaNum = new int[]{1, 1};
    //胜利星
    public static int[][] gameWinStar;
    //游戏时间
    public static int gameTimer=0;

    //开始时间
    private static long startTimer;
    //时间使用情况
    private static long useTimer;
    //剩余时间百分比
    private int timeRemaining;
    private float missionTime;
    private boolean isTimeOverMusic;

    private int row;
    private int col;


    private int mouseHitStateTimer;
    //游戏暂停状态
    private static boolean isPause;

    private boolean isLoose;

    /*=================连击=================*/
    private float comboW;
    private static float comboX;
    //连击数量
    private static int comboNum;
    //连击条动画中
    private static boolean isCombo;
    //连击计时器
    private static long comboStartTimer;
    private static long comboUseTimer;


    private boolean isCardFlash;
    private int selectCardFrame;

    public int picCount;
    private int[] readyImg;
    private int readyFrame;
    private int[] cardFrame;
    private Bitmap[][] icons;
    /*=================胜利=================*/
    private int[] gamewinImg;
    private int gamewinFrame;
    private boolean isMissCardComplete;
    private int winstate;
    private int gameWinWaitTimer;
    private int lastWinState;
    private int[] missCardFrame;

    /*=================通关排名=================*/
    public static int[] rank_list = new int[5];
    private Bitmap[][] selectCardBgImg;
    //触点坐标
    private float[] x;
    private float[] y;
    /*=================帮助=================*/
    private Bitmap helpImg;
    private boolean isTouchPoint0;
    private boolean isTouchPoint1;
    /*=================黑屏=================*/
    private int blackScreenHandState;
    private float blackScreenHandX;
    private float blackScreenHandY;
    private boolean isBlack;
    //无尽模式随机玩法
    private int wujinSelect;
    private boolean[] isWinStar;

    private static Vector<MyButton> vecButtons;
    private MyButton buttonMenu_migong;
    private MyButton buttonMenu_mofang;
    private MyButton buttonMenu_wujing;
    private MyButton buttonMenu_help;
    private MyButton buttonMenu_about;
    private MyButton buttonMenu_more;
    private MyButton buttonMenu_start;

    int timer;

/*=================功能方法=================*/

    private void runGameWin() {
        // The win frame advances once every 4 ticks and wraps at gamewinImg.length, so a 6-frame
        // animation loops every 24 ticks.
        if (gameTimer % 4 == 0) {
            gamewinFrame++;
            gamewinFrame %= gamewinImg.length;
        }
        int playspeed = 20;

        switch (winstate) {
            case 0:
                if (++gameWinWaitTimer > playspeed) {
                    addEffect((byte) 2, scaleSzieX(82), scaleSzieY(306));
                    gameWinWaitTimer = 0;
                    // The star check runs once, when stage 0 ends; isWinStar must already be
                    // filled by calcGameWin before this state machine starts.
                    if (isWinStar[0] && isWinStar[1]) {
                        winstate = 40;
                    } else if (isWinStar[0]) {
                        winstate = 1;
                    } else if (isWinStar[1]) {
                        winstate = 10;
                    } else {
                        winstate = 20;
                    }

                }
                break;

            case 1:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    winstate = 2;
                }
                break;
            case 2:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    winstate = 3;
                    addEffect((byte) 2, scaleSzieX(83), scaleSzieY(364));
                }
                break;
            case 3:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    winstate = 30;
                }
                break;


            case 10:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    winstate = 11;
                }
                break;
            case 11:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    winstate = 12;
                }
                break;
            case 12:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    winstate = 13;
                }
                break;
            case 13:
                if (++gameWinWaitTimer > playspeed) {
                    addEffect((byte) 2, scaleSzieX(83), scaleSzieY(427));
                    gameWinWaitTimer = 0;
                    winstate = 14;
                }
                break;
            case 14:
                if (++gameWinWaitTimer > playspeed) {
                    sound_play(R.string.vivo_apk_install_update_ok);
                    addEffect((byte) 3, scaleSzieX(123), scaleSzieY(508));
                    gameWinWaitTimer = 0;
                    winstate = 15;
                }
                break;
            case 15:
                if (++gameWinWaitTimer > playspeed) {
                    sound_play(R.string.vivo_apk_install_version);
                    addEffect((byte) 3, scaleSzieX(233), scaleSzieY(508));
                    gameWinWaitTimer = 0;
                    winstate = 16;
                }
                break;
            case 16:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    if (buyGame == 0) {
                        // In mode 0 on index 1, when buyGame is 0, the next stage is stored in
                        // lastWinState and state 47 is entered instead of setting winstate here;
                        // the break leaves winstate at 16.
                        if (gameMod == 0 && guankaSelectindex == 1) {
                            lastWinState = 104;
                            enterZhajindan();
                            break;
                        }
                        winstate = 104;
                    } else {
                        winstate = 104;
                    }

                }
                break;

            case 20:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    winstate = 21;
                }
                break;
            case 21:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    winstate = 22;
                }
                break;
            case 22:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    winstate = 23;
                }
                break;
            case 23:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    addEffect((byte) 3, scaleSzieX(123), scaleSzieY(508));
                    sound_play(R.string.vivo_apk_install_update_ok);
                    winstate = 50;
                }
                break;
            case 30:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    sound_play(R.string.vivo_apk_install_update_ok);
                    addEffect((byte) 3, scaleSzieX(123), scaleSzieY(508));
                    winstate = 31;
                }
                break;
            case 31:
                if (++gameWinWaitTimer > playspeed) {
                    sound_play(R.string.vivo_apk_install_version);
                    addEffect((byte) 3, scaleSzieX(233), scaleSzieY(508));
                    gameWinWaitTimer = 0;
                    if (buyGame == 0) {
                        // Same detour as stage 16: lastWinState keeps 51 as the stage to resume
                        // and winstate stays at 31.
                        if (gameMod == 0 && guankaSelectindex == 1) {
                            lastWinState = 51;
                            enterZhajindan();
                            break;
                        }
                        winstate = 51;
                    } else {
                        winstate = 51;
                    }

                }
                break;
            case 40:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    winstate = 41;
                }
                break;
            case 41:
                if (++gameWinWaitTimer > playspeed) {
                    addEffect((byte) 2, scaleSzieX(83), scaleSzieY(364));
                    gameWinWaitTimer = 0;
                    winstate = 42;
                }
                break;
            case 42:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    winstate = 43;
                }
                break;
            case 43:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    addEffect((byte) 2, scaleSzieX(83), scaleSzieY(427));
                    winstate = 44;
                }
                break;
            case 44:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    addEffect((byte) 3, scaleSzieX(123), scaleSzieY(508));
                    sound_play(R.string.vivo_apk_install_update_ok);
                    winstate = 45;
                }
                break;
            case 45:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    addEffect((byte) 3, scaleSzieX(233), scaleSzieY(508));
                    sound_play(R.string.vivo_apk_install_version);
                    winstate = 46;
                }
                break;
            case 46:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    sound_play(R.string.vivo_initing_message);
                    addEffect((byte) 3, scaleSzieX(346), scaleSzieY(508));
                    winstate = 47;
                }
                break;
            case 47:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    // With both stars, state 47 is always entered, whatever buyGame, mode or index
                    // are; 52 is the stage kept for the return.
                    lastWinState = 52;
                    enterZhajindan();
                }
                break;

            case 50:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    if (buyGame == 0) {
                        // Same detour for the no-star path, with 100 kept as the resume stage.
                        if (gameMod == 0 && guankaSelectindex == 1) {
                            lastWinState = 100;
                            enterZhajindan();
                            break;
                        }
                        winstate = 100;
                    } else {
                        winstate = 100;
                    }
                }
                break;
            case 51:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    winstate = 101;
                }
                break;
            // Stage 52 skips the wait and moves to 102 on the next call.
            case 52:
                gameWinWaitTimer = 0;
                winstate = 102;
                break;
            default:
                break;
        }
        // Effects, the mission card and the combo bar keep animating under the win screen on every
        // tick, whichever stage is active.
        runEffect();
        runMissionCard();
        runCombo();
    }

    private void enterZhajindan() {
        setState((byte) 47);
    }
    private void calcSocre() {
    }



    /*=================逻辑方法=================*/
    private void runTest() {
        if (isTouchPoint0) {
            System.out.println("x0:" + x[0]);
            System.out.println("y0:" + y[0]);
        }
        if (isTouchPoint1) {
            System.out.println("x1:" + x[1]);
            System.out.println("y1:" + y[1]);
        }
    }

    private void runReady() {
        if (gameTimer % 4 == 0 && readyFrame < readyImg.length) {
            readyFrame++;
            // startTimer is set one frame before the ready animation ends, so the mission clock
            // starts while the last ready frame is still showing. readyFrame stops growing at
            // readyImg.length.
            if (readyFrame == readyImg.length - 1) {
                startTimer = System.currentTimeMillis();
            }
        }
    }

    //关卡完结
    private void runMissionComplet() {
    }

    //解锁关卡
    private static void unLockMission() {
        // The level only unlocks when the cleared index is the newest one open: with
        // guankaNum[gameMod] = 3, clearing index 2 unlocks level 4, while replaying index 0 or 1
        // does nothing.
        if (guankaSelectindex + 1 > guankaNum[gameMod] - 1) {//当前是最新解锁的关卡
            //第二关的情况
            if (guankaSelectindex==1){
                if (buyGame==1){
                    if (guankaNum[gameMod]<20){
                        guankaNum[gameMod]++;
                    }else{
                        calcRank();
                    }
                }

            }else {
                // The count is capped at 20; clearing past the cap scores the rank instead of
                // unlocking.
                if (guankaNum[gameMod] < 20) {
                    guankaNum[gameMod]++;
                } else { //第20关计算排名
                    calcRank();
                }
            }

        }
        // Progress is saved even when nothing unlocked; a save failure is only printed, so play
        // goes on with unsaved progress.
        try {
            save_PlayerData();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void enterTiaozhanMod() {
    }


    private void runStartLoad0() {
        //开始图片
        getMyImage(ImageName.IMG_NORMAL_BG0);
        getMyImage(ImageName.IMG_NORMAL_BG1);
        getMyImage(ImageName.IMG_SELECTMISSION_LOCKED);
        getMyImage(ImageName.IMG_SELECTMISSION_OPEN);
        getMyImage(ImageName.IMG_SELECTMISSION_STAR_DARK);
        getMyImage(ImageName.IMG_SELECTMISSION_STAR_LIGHT);
        getMyImage(ImageName.IMG_SHANGDIAN0);
        getMyImage(ImageName.IMG_SHANGDIAN1);
        getMyImage(ImageName.IMG_SHANGDIAN2);
        getMyImage(ImageName.IMG_SHANGDIAN3);
        getMyImage(ImageName.IMG_SHANGDIAN4);

        // The loading screen stays for 51 calls before switching to state -3; the images above are
        // requested again on every call.
        if (timer > 50) {
            setState((byte) -3);
            timer = 0;
        } else {
            timer++;
        }
    }

    private void runStartLoad1() {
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
        enterStart();
    }


    private void initMenu() {
        setState((byte) 3);
    }


    private void enterStart() {
        System.out.println("进入游戏开始界面");
        // Old buttons are removed first so that the start panel holds only its own four buttons.
        vecButtons.removeAllElements();
        //开始按钮面板

        buttonMenu_more = new MyButton(ImageName.IMG_BUTTON_MORE0, ImageName.IMG_BUTTON_MORE1, scaleSzieX(153), scaleSzieY(795), 3, 3);
        buttonMenu_help = new MyButton(ImageName.IMG_BUTTON_HELP0, ImageName.IMG_BUTTON_HELP1, scaleSzieX(324), scaleSzieY(795), 3, 3);
        buttonMenu_about = new MyButton(ImageName.IMG_BUTTON_ABOUT0, ImageName.IMG_BUTTON_ABOUT1, scaleSzieX(425), scaleSzieY(795), 3, 3);
        buttonMenu_start = new MyButton(ImageName.IMG_GAMESTART0, ImageName.IMG_GAMESTART1, SCREEN_WIDTH_H, scaleSzieY(640), 3, 20);

        vecButtons.add(buttonMenu_more);
        vecButtons.add(buttonMenu_help);
        vecButtons.add(buttonMenu_about);
        vecButtons.add(buttonMenu_start);


        music_play(R.string.vivo_apk_install_dlg_cancel_btn, true);
        setState((byte) 3);
        // The help image is built at double size from the drawable, then the source is released;
        // the zoomed copy in helpImg is what stays in use.
        helpImg = createZoomBitMap(getImage(R.drawable.vivo_common_dialog_delete_selector), 2, 2);



        cleanImage(R.drawable.vivo_common_dialog_delete_selector);

    }

    private void enterMenu() {
        // The mode panel swaps out whatever buttons were showing; all six are built again on each
        // entry.
        vecButtons.removeAllElements();
        //模式选择按钮面板
        buttonMenu_more = new MyButton(ImageName.IMG_BUTTON_MORE0, ImageName.IMG_BUTTON_MORE1, scaleSzieX(153), scaleSzieY(795), 3, 3);
        buttonMenu_help = new MyButton(ImageName.IMG_BUTTON_HELP0, ImageName.IMG_BUTTON_HELP1, scaleSzieX(324), scaleSzieY(795), 3, 3);
        buttonMenu_about = new MyButton(ImageName.IMG_BUTTON_ABOUT0, ImageName.IMG_BUTTON_ABOUT1, scaleSzieX(425), scaleSzieY(795), 3, 3);

        buttonMenu_migong = new MyButton(ImageName.IMG_MOD_MIGONG0, ImageName.IMG_MOD_MIGONG1, SCREEN_WIDTH_H, scaleSzieY(380), 3, 20);
        buttonMenu_mofang = new MyButton(ImageName.IMG_MOD_MOFANG0, ImageName.IMG_MOD_MOFANG1, SCREEN_WIDTH_H, scaleSzieY(510), 3, 20);
        buttonMenu_wujing = new MyButton(ImageName.IMG_MOD_WUJING0, ImageName.IMG_MOD_WUJING1, SCREEN_WIDTH_H, scaleSzieY(645), 3, 20);

        vecButtons.add(buttonMenu_more);
        vecButtons.add(buttonMenu_help);
        vecButtons.add(buttonMenu_about);
        vecButtons.add(buttonMenu_migong);
        vecButtons.add(buttonMenu_mofang);
        vecButtons.add(buttonMenu_wujing);
        setState((byte) 0);
    }

    /**
     * 游戏进行
     */
    private void runPlay() {
        runEffect();
        runCombo();
        runCard();

        runUI();

        runTime();
        switch (gameMod) {
            case 0:
            case 1:
                // In modes 0 and 1 a win counts only when isTrouble() is false; the level unlocks
                // and is saved before state 35 starts.
                if (gameWin() && !isTrouble()) {
                    music_play(R.string.vivo_permission_deny_cancel, false);
                    unLockMission();
                    setState((byte) 35);
                    System.out.println("普通胜利");
                }
                break;
            case 2:
                if (gameWin() && !isTrouble()) {
                    // Endless mode rewards a cleared board with 20 seconds by moving the start
                    // 20000 ms later. If that puts the start in the future, it is clamped to now,
                    // so elapsed time never goes below zero.
                    startTimer += 20000;
                    if ((System.currentTimeMillis() - startTimer) < 0) {
                        startTimer = System.currentTimeMillis();
                    }
                    System.out.println("无尽胜利");

                    // The next endless board takes a random level index below 20 and a random rule
                    // (0 maze, else cube) on a fixed 7 by 10 grid, with the mission card progress
                    // reset.
                    guankaSelectindex = nextInt(20);
                    wujinSelect = nextInt(2);
                    isMissCardComplete = false;
                    missCardFrame = new int[3];

                    row = 7;
                    col = 10;

                    if (wujinSelect == 0) {
                        initMigonMod();
                    } else {
                        initMofangMod();
                    }
                }
                break;
        }
        // The black-screen hand and the hit timer are updated after the win check, so they also
        // run on the tick a board is replaced.
        runBlackScreen();
        runMouse();
    }

    private void runMouse() {
        if (mouseHitStateTimer > 0) {
            mouseHitStateTimer--;
        }
    }
    private void runBlackScreen() {
        if (isBlack) {
            switch (blackScreenHandState) {
                case 0:
                    // The hand moves in three legs: right and up until x passes 327, back left and
                    // down until x drops below 133, then right and up until x passes 445, where it
                    // resets to (53, 434). All values are scaled to the screen.
                    blackScreenHandX += scaleSzieX(15);
                    blackScreenHandY -= scaleSzieY(1);
                    if (blackScreenHandX > scaleSzieX(327)) {
                        blackScreenHandState = 1;
                    }
                    break;
                case 1:
                    blackScreenHandX -= scaleSzieX(15);
                    blackScreenHandY += scaleSzieY(9);
                    if (blackScreenHandX < scaleSzieX(133)) {
                        blackScreenHandState = 2;
                    }
                    break;
                case 2:
                    blackScreenHandX += scaleSzieX(15);
                    blackScreenHandY -= scaleSzieY(4);
                    if (blackScreenHandX > scaleSzieX(445)) {
                        blackScreenHandX = scaleSzieX(53);
                        blackScreenHandY = scaleSzieY(434);
                        blackScreenHandState = 0;
                    }
                    break;
            }
        }
    }

    /**
     * 计时器
     * 1/10秒记录一次
     */
    private void runTime() {
        if (!isPause) {
            // useTimer is in tenths of a second, so missionTime is also in tenths: a value of 600
            // gives 60 seconds.
            useTimer = (System.currentTimeMillis() - startTimer) / 100;
            // Losing is checked before the music flag, so on the losing tick the tense music may
            // still start after the loss music.
            if (useTimer > missionTime) {
                isLoose = true;
                clearPlayImg_loss();
                setState((byte) 44);
                music_play(R.string.vivo_apk_download_title, false);
            }
            if (isTimeOverMusic) {
                isTimeOverMusic = false;
                System.out.println("useTimer:" + useTimer);
                // The looping tense track starts only if more than a quarter of the time is
                // already used when the flag is read; the flag is cleared either way, so the check
                // runs once.
                if (useTimer > missionTime / 4) {
                    music_play(R.string.vivo_load_failed, true);
                }
            }
        }
    }





    private void clearPlayImg_loss() {
        cleanMyImage(ImageName.IMG_READY0);
        cleanMyImage(ImageName.IMG_READY1);
        cleanMyImage(ImageName.IMG_READY2);
        cleanMyImage(ImageName.IMG_READY3);
        cleanMyImage(ImageName.IMG_READY5);
        cleanMyImage(ImageName.IMG_READY6);
        cleanMyImage(ImageName.IMG_READY7);
        cleanMyImage(ImageName.IMG_READY8);
        cleanMyImage(ImageName.IMG_HITMOUSE0);
        cleanMyImage(ImageName.IMG_HITMOUSE1);

        cleanMyImage(ImageName.IMG_BLACKSCREEN);
        cleanMyImage(ImageName.IMG_BLACKSCREEN_INFO);

        // Play images are released on a loss, then a collection is requested.
        System.gc();
    }

    private void runCard() {
        if (gameTimer % 2 == 0) {
            selectCardFrame++;
            // The selection frame changes every 2 ticks and each card icon every 6 ticks; each
            // card i wraps on its own icons[i].length, so icons needs at least picCount rows.
            selectCardFrame %= selectCardBgImg[0].length;
        }

        if (gameTimer % 6 == 0) {
            for (int i = 0; i < picCount; i++) {
                cardFrame[i]++;
                cardFrame[i] %= icons[i].length;
            }
        }
    }


    /**
     * 连击条动画与连击超时判定
     */
    private void runCombo() {
        // The combo bar grows 30 scaled px per tick until it reaches comboW and is then clamped
        // there; this only runs for a combo of 2 or more.
        if (comboNum > 1 && isCombo) {
            if (comboX < comboW) {
                comboX += scaleSzieX(30);
            } else {
                comboX = comboW;
                isCombo = false;
            }
        }

        if (!isPause) {
            if (comboNum > 0) {
                comboUseTimer = (System.currentTimeMillis() - comboStartTimer) / 100;
                // A combo ends 4 seconds (40 tenths) after comboStartTimer unless a new hit resets
                // that time.
                if (comboUseTimer > 40) {//时间失效，连击消失
                    lossCombo();
                }
            }
        } else {
            // While paused, the current time in ms is added to startTimer on every call.
            startTimer += System.currentTimeMillis();
        }
    }


    public static void lossCombo() {
        comboNum = 0;
        isCombo = false;
        comboX = 0;
    }

    /**
     * Clearing a level always gives 1 star, plus 1 for using at most half of missionTime, plus 1
     * for finishing the mission card, for up to 3 stars. Only a better result replaces the stored
     * star count.
     */
    private void calcGameWin() {
        int tempWinStar = 0;
        tempWinStar++;
        if (useTimer <= missionTime / 2) {
            isWinStar[0] = true;
            tempWinStar++;
        }
        if (isMissCardComplete) {
            isWinStar[1] = true;
            tempWinStar++;
        }
        System.out.println("本次获得:" + tempWinStar + "星星.");
        if (tempWinStar > gameWinStar[gameMod][guankaSelectindex]) {
            gameWinStar[gameMod][guankaSelectindex] = tempWinStar;
        }
        // The percent left is cut to 0..99: with missionTime 600 and useTimer 150 it is 75. It is
        // never 100, even at once.
        timeRemaining = (int) (((missionTime - useTimer) / (float) (missionTime)) * 100);
        if (timeRemaining > 99) {
            timeRemaining = 99;
        }
        try {
            save_PlayerData();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void calcGameOver() {
        calcRank();
    }

    private static void calcRank() {
        // The new score replaces the lowest of the five ranks only if it is higher; the list is
        // then sorted again and the gold is reset to 0, so each score enters the ranking only
        // once.
        if (myGold > rank_list[4]) {
            rank_list[4] = myGold;
        }
        rank_list = sort(rank_list);
        myGold = 0;
        try {
            save_PlayerData();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void runUI() {
        runMissionCard();
        // The card flash state flips every 4 ticks, which makes a blink of 8 ticks.
        if (gameTimer % 4 == 0) {
            isCardFlash = !isCardFlash;
        }
    }
}
