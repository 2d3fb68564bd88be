/*
 * Runs a tile-matching game as one state machine held in the static byte state: process advances
 * it once per frame, draw renders it, and onTouch and onKeyDown pass input to per-state handlers.
 * A round fills map, a grid padded by an empty ring, and two equal tiles clear when checkLink
 * finds a path with at most two turns; click, drawLine and the delayed RefreshHandler then score,
 * grant time, roll hazards or items and reshuffle stuck boards. Inventory, unlocks, stars and
 * scores are static fields saved after each change. Dialogs and purchases go through a Handler as
 * integer codes, and round time is wall-clock, kept by shifting startTimer.
 */
package st;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.vivo.sdkplugin.R;
import com.wt.chllk.MyActivity;
import com.wt.chllk.MyKeyListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import wt.Effect;
import wt.ImageName;
import wt.MyButton;


public class STPlay extends State implements MyKeyListener, SensorEventListener{
	
	/**
	 * Values held in state. draw, process, onTouch and onKeyDown switch on the raw numbers rather
	 * than these names, so changing a value means changing every matching case label too, e.g.
	 * STATE_MENU is case 0 and STATE_SHOP is case 16.
	 */
	public final static byte
	    STATE_START_LOAD_LOGO0 = -2,   //厂商 logo
	    STATE_START_LOAD_LOGO1 = -3,
		STATE_START = 3,				//封面画面
		STATE_INIT = -4,                //初始化读取，资源 开机程序
		STATE_CG = -1,				    //开场动画
		STATE_MENU = 0,                 //菜单界面
		STATE_ABOUT = 6,               //关于
		STATE_HELP = 7,                 //游戏帮助
		STATE_HIGHSCORE = 9,           //游戏分数排行
		STATE_START_HELP = 10,         //游戏教程
		STATE_CHANGEMAP = 22,		   //换地图
		STATE_SELECT_MOD = 15;		   //模式选择
	
	/**
	 * STATE_PLAY is the only state in which runPlay and touchPlay run; STATE_PLAY_LOAD requests
	 * every round image in one process call and then enters play, so its loading screen lasts one
	 * frame.
	 */
	public final static byte
		STATE_PLAY = 1,
		STATE_PLAY_LOAD = 2;
	
	/**
	 * STATE_PLAY_LOAD_READY frees every image through clearAll on its process step and moves on to
	 * STATE_PLAY_LOAD; STATE_GAMEOVER and STATE_GAMEWIN draw their panel over the board.
	 */
	public final static byte
		STATE_BAR = 20,               //加载读条画面
		STATE_PLAY_LOAD_READY = 17,
		STATE_GAMEOVER = 4,
		STATE_GAMEWIN = 5,
		STATE_WIN_OVER = 21;
		
	/**
	 * The _READY, _EXIT and _LOAD states here mostly last one process call: they free or request
	 * images and switch to the next screen while draw shows the loading image. For example 49
	 * frees the play images and opens STATE_SHOP, and 55 frees the reward-box images and reaches
	 * the exchange screen through 51.
	 */
	public final static byte
		STATE_TEST = -100,                  //测试用
		STATE_MISSION_COMPLET = 11,         //任务完成界面
		STATE_CHANGE_TO_MENU = 12,
		STATE_RETURN_MENU = 18,            //返回菜单界面
		STATE_RETURNMENU_READY = 19,        //返回菜单界面准备
		
		STATE_BAR_LOADREADY = 23,
		STATE_BAR_LOAD = 24,        //加载读条画面
		STATE_RETURNSELECTMISSIONREADY = 25, //返回选关画面准备阶段
		STATE_RETURNSELECTMISSION = 26,       //返回选关画面
		
		STATE_GAMEPASS = 27,                  //游戏通关
		STATE_SELECT_BG = 13,                 //选择场景界面
		
		STATE_RETURNMENU_YES_NO = 43,    //询问是否要返回菜单
		STATE_RANK = 56,
		
		STATE_SELECT_BG_LOAD = 32,      //选择地图准备阶段
		STATE_SELECT_BG_LOAD_READY = 33,  //选择地图读条阶段
		STATE_SELECT_MISSION = 14,       //选择第几关卡
		STATE_GAMEWIN_READY = 35,
		STATE_GAMEMISSION = 36,
		STATE_GAMEMISSION_LOAD_READY = 37,
		STATE_GAMEMISSION_LOAD = 38,
		
		STATE_SHOP_READY = 49,
		STATE_EXITSHOP_READY = 50,         //返回商店准备
		STATE_DUIHUAN = 45,                //兑换界面
		STATE_DUIHUAN_READY = 51,          //兑换界面准备
		STATE_EXIT_DUIHUAN = 52,           //点击退出兑换界面
		
		STATE_SHOP_PAYBOX = 53,
		STATE_SHOP_PAYBOX_READY = 54,       //点击退出按钮 或者点击获取按钮
		STATE_SHOP_PAYBOX_EXIT = 55,        //返回商店界面准备
		
		STATE_ZHAJINDAN = 46,               //炸金蛋
		STATE_ZHAJINDAN_READY = 47,         //炸金蛋准备
		STATE_EXITZHADAN_READY = 48,        //退出炸金蛋界面准备
		
		STATE_SHOP = 16,					//商店
		
		STATE_BUYDLC = 42,                //购买内容画面
		STATE_GAMEOVER_READY = 44,        //游戏失败准备
		STATE_STARTGAME
			= 31;
	
	/**
	 * Values of gameMod. Modes 0 and 1 each keep their own unlock count and stars; mode 2 rolls a
	 * random level and board type and keeps going after every cleared board.
	 */
	private static final int GAMEMOD_MIGONG = 0;
	
	private static final int GAMEMOD_MOFANG = 1;
	
	private static final int GAMEMOD_WUJING = 2;
	
	private static final byte iSBUY_GOLD = 0; //是开始购买金币
	
	private static final byte iSBUY_GEM = 1;	//是开始购买宝石
	
	private static byte lastBuyState;
	
	private static byte isBuyState;
	
	private static byte buyType;
	
	
	/**
	 * Share of the round time left at the win, as a whole percent from 0 to 99, set by calcGameWin
	 * and drawn on the win screen.
	 */
	private int timeRemaining;
	
	public static final float MISSION_TIME = 1200;

	
	/******************************侧面放大所用到的变量和常量***********************************/
	/**
	 * 侧面放大状态*/
	private boolean isTouchFangda;
		/**
	 * 点击*/
	private boolean isTouchPoint0;
		/**
	 * 点击*/
	private boolean isTouchPoint1;
	/**
	 * 记录两指上一次点击的地方,用来处理两指分开所放大的倍数*/
	private int m_preX, m_preY;
	/**
	 * 放大倍数*/
	private static float soPosW;
		/**
	 * 宽高*/
	private int m_width, m_height;
		/**
	 * 象素点*/
	private int[] m_bitmap1, m_bitmap2;
	
	/**
	 * Ripple height buffers with one short per background pixel; rippleSpread writes the next step
	 * into m_buf2 from m_buf1 and then swaps the two arrays, so after each call m_buf1 holds the
	 * newest heights.
	 */
	private short[] m_buf1, m_buf2;
	
	/**由高度和宽度得出长宽比例*/
	private float width, height;
	/**
	 * While true, AdShow does not start another video ad.
	 */
	private boolean videoAdFlag;
	   
    /**
     * Current screen. It is static so that static entry points such as buyGame, notBuyGame0 and
     * gamePause can read or change it; writes go through setState.
     */
    private static byte state;
    
    private byte logoIndex;
    
    private byte logoRate;
    
    /**
     * Mode of the current or chosen game, 0 to 2 as the GAMEMOD_ constants; set by touchMenu and
     * used as the first index of guankaNum and gameWinStar.
     */
    private static int gameMod;
    
    private static final byte BUY_TYPE_WEAPONNUM = 0;
    
    /**
     * Frame counter raised by one in every process call. Animations step when gameTimer % n == 0,
     * e.g. with n = 4 a frame advances every fourth call.
     */
    public static int gameTimer;
    
	/**
	 * Screen to go back to from the shop, exchange, about and yes/no screens. Callers set it just
	 * before switching away; touchReturnmenu_yes_no treats 4 as coming from game over, and
	 * drawReturnMenu_yes_no picks its text from it.
	 */
	private byte lastState;
	
	/**
	 * Current step of the win sequence driven by runGameWin; drawGameWin chooses which stars,
	 * figures and cards to show from it, and touchGameWin accepts buttons only at the final steps
	 * 100, 101, 102 and 104.
	 */
	private int winstate;
	
	/**
	 * Set before the egg screen opens from the win sequence; process case 48 copies it back into
	 * winstate so the sequence resumes at that step.
	 */
	private int lastWinState;  //返回菜单所记录上一界面所进入的状态
	
	public static final boolean isTest = false;
	
	public static int maxScore;
	
	private int myScore;
	
	private int maxCombo;
	
	public static final boolean isDrawTest = false;
	
	/**用于帮助图片文件的索引*/
	private int helpPage;
	
	private Bitmap helpImg;
	
	private boolean isTouchLastPage;
	private boolean isTouchNextPage;
	
	
	/**
	 * Gold earned in the current run; every match adds the new combo count. calcRank moves it into
	 * rank_list and resets it to 0, and endless-mode retries also zero it.
	 */
	public static int myGold = 0;
	public static int myGem = 0; //宝石
	/**
	 * Item counts shown on the play screen: shuffle, bomb, hint and time. Using one subtracts one
	 * and saves; matches, eggs, exchanges, purchases and reward boxes add to them.
	 */
	public static int itemShuaxinNum = 1;
	public static int itemBoomNum = 1;
	public static int itemChakanNum = 1;
	public static int itemTimeNum = 1;
	
	/**
	 * Unlocked levels for modes 0 and 1. A value n makes level indices 0 to n-1 playable on the
	 * level screen; unLockMission raises it by one up to 20.
	 */
	public static int[] guankaNum = {1, 1};
	
	/**生肖卡片数量*/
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
	 * Sum of all purchase prices so far. drawShop shows it, and reaching 10, 15 or 30 lets the
	 * matching reward box be claimed once.
	 */
	public static int payRmb = 0;
	/**
	 * Claim flags for the three reward boxes: 0 still claimable, 1 already claimed.
	 */
	public static int pay10 = 0;
	public static int pay15 = 0;
	public static int pay30 = 0;
	
	/**
	 * Best five scores. calcRank replaces entry 4 when the run's gold is larger and then re-sorts
	 * the array through sort.
	 */
	public static int[] rank_list = new int[5];
	
	public static int mission_bgNum = 1;
	

	/**
	 * Zero-based index of the level being played. It picks the shape from Data.iconMap, the tile
	 * count and the slot in gameWinStar, is shown as guankaSelectindex + 1, and endless mode
	 * re-rolls it for every board.
	 */
	public static int guankaSelectindex = 0;
	/**
	 * 各个Button
	 */
	private MyButton buttonMenu_start ;
	private MyButton buttonMenu_help;
	private MyButton buttonMenu_more;
	private MyButton buttonMenu_about;
	private MyButton buttonMenu_migong;
	private MyButton buttonMenu_mofang;
	private MyButton buttonMenu_wujing;
	/**
	 * 是否读条*/
	private boolean isNumble;
	
	private Bitmap mBitmap;
	
	//-----------------------GAME------------------------
	/**
	 * 行列*/
	private int row, col;
	
	/**
	 * 剩余可用刷新卡片数目*/
	private int flashCardCanNum;
	
	/**
	 * Blink phase of the flash-card overlay, flipped every fourth frame by runUI.
	 */
	private boolean isCardFlash;
	/**
	 * Cell of the flash card, with -1 in both fields when none is active. Clearing a pair whose
	 * first cell is here grants a zodiac card through addGem.
	 */
	private int flashCardRow;
	private int flashCardCol;
	
	/**地图矩阵*/
	private int[][] map;
	/**触摸到第几个数字*/
	private int numbleTouchIndex;
	
	public static final byte SCREEN_ROW = 14; //竖屏是竖屏的列
	
	/**
	 * Points of the last link path, two to four cells. horizon, vertical, oneCorner and twoCorner
	 * overwrite it as they test, and drawLine and RefreshHandler read it after a match.
	 */
	private Point[] p;
	
	/**
	 * 提示线集合 
	 */
	LinkedList<Line> li;
	
	/**
	 * True from a match until RefreshHandler runs; while set, board touches are ignored.
	 */
	private boolean isLine;
	
	private boolean isWin;
	
	//是否进入选关
	private boolean isCheckMap;
	
	/**当前状态下是否是可操作*/
	private static boolean isCanCtrl;
	/**是否是拖动操作*/
	private boolean isCtrlRole;
	/**当前x坐标*/
	private int curX;
	/**当前y坐标*/
	private int curY;
	
	/**
	 * Set on each match so drawLine emits the line effects and scores the combo once; drawLine
	 * clears it straight away.
	 */
	private boolean isDrawLine;
	
	/**
	 * When false the game-over screen is drawn without the board behind it; touchGameOver clears
	 * it when retry is requested and initGame sets it again.
	 */
	private boolean isDrawPlaying;
	
	/**
	 * 移动屏幕的X坐标
	 */
	public static float screenMoveX;
	
	private float screenMoveY;
	
	private float screenMoveSpeedX;
	
	
	/**屏幕滑动操作****************************************/
	SlidingOperation so;
	
	/**
	 * Level-grid layout in screen units: centre of the first cell and the step between columns and
	 * rows. Drawing and touch tests on the level screen both read these values, so hit areas stay
	 * on the drawn cells.
	 */
	private float selectMissionstartX;
	private float selectMissionxW;
	private float selectMissionstartY;
	private float selectMissionyH;
	
	/**
	 * 当前日合法操作次数*/
	private int mouseHitNum;
	
	/**
	 * 鼠标点击状态*/
	private boolean isMouse ;
		/**鼠标点击状态的时间*/
	private int mouseHitStateTimer;
	
	public static final int MAX_TOUCHNUM = 2;
	
	/**
	 * Previous and current selected cells. Each tap first copies the current cell into last, so a
	 * match is tested between the two most recently tapped tiles.
	 */
	private int lastX;
	private int lastY;
	
	private boolean isLoose;
	
	/**
	 * Set once in the constructor. lineType takes the values 1, 2 and 3 for a straight link, one
	 * corner and two corners.
	 */
	public final int V_LINE;
	public final int H_LINE;
	
	public final int ONE_C_LINE;
	public final int TWO_C_LINE;
	
	/**
	 * 绘画点坐标*/
	private float[] x,y;
	
	/**
	 * 游戏随机生成的道具数组*/
	private List<Integer> type;
	
	/**
	 * 游戏中记录道具的数组*/
	private int[][] tishiMap;
	
	/**
	 * Shape of the last link found: 1 straight, 2 one corner, 3 two corners. drawLine uses it to
	 * know how many points p holds.
	 */
	public int lineType;
	
	public static final int POWER_NEED_FIRE = 5;
	
	public static final int ITEM_CARD_NUM = 3;
	
	/**
	 * Number of tile kinds on the current board, set to (level + 1) / 2 + 10 by the board
	 * builders, e.g. level index 5 gives 13 and index 19 gives 20. icons, cardFrame and
	 * selectCardBgImg are sized to it, while iconBg is sized with the constructor value 24, above
	 * the largest 20.
	 */
	public int picCount ;
	
	/***音效*********************************/
	private static boolean isSoundOpen = true; 
	
	/**
	 * One switch for both sound effects and music, toggled on the title and menu screens and
	 * reapplied by gameResume.
	 */
	private static boolean isShengyinOpen;
	
	private int missionTimer;
	
	/**
	 * Round length in tenths of a second: 600 (60 s) in mode 0 and 1200 (120 s) in modes 1 and 2.
	 * useTimer is compared with it.
	 */
	private float missionTime;
	
	/**
	 * How many of the three target cards have been cleared in a row, from 0 to 3.
	 */
	private int missionCardIndex;
	
	private boolean isTouchBoom;
	
	private int boomP0X;
	private int boomP0Y;
	private int boomP1X;
	private int boomP1Y;
	
	private int baozhaFrame;
	
	public static int missionIndex;
	
	/**
	 * Zodiac index 0 to 11 picked by pay_buyRamGem; drawShop shows that card while isShowShopGem
	 * is set.
	 */
	private static int shopGemIndex;
	
	private static boolean isShowShopGem;//记录是否显示输入框
	
	/**
	 * Elapsed round time in tenths of a second, recomputed by runTime from startTimer on every
	 * play frame.
	 */
	private static long useTimer;
	
	/**
	 * 数字是否可以选择的标志*/
	private boolean[] isShowNumble;
	
	/**
	 * The five numbers 1 to 5 of the numbers hazard, one per fixed screen spot and all different;
	 * the player must press the spots in ascending order of these numbers.
	 */
	private int[] touchNumble_num;
	
	/**
	 * Current index into blackBgColor for the dark overlay; rubbing the screen advances it, and
	 * passing the last index ends the hazard.
	 */
	private int blackBgFrame;
	private boolean isBlack;
	private int[] blackBgColor;
	
	/**
	 * Fractional progress toward the next blackBgFrame. Each drag event adds 0.2 and the frame
	 * advances once it exceeds 1, so about five or six drag events move one step.
	 */
	private float tempBlackScreenFrame;
	
	/*****************************游戏结束所用到的变量*************************/
	/**游戏gameover界面时间*/
	private int gameWinWaitTimer;
	
	private boolean isTouchNextGuanka;
	
	private float weaponX;
	private float weaponY;
	
	/**
	 * Set when an egg is pressed; further egg presses are ignored while it is set, so each visit
	 * breaks one egg. showChuiziIndex is that egg, 0 to 3 in reading order.
	 */
	private boolean isShowChuizi;
	private int showChuiziIndex;
	
	private final int ADDITEM_COMBO;
	
	/**点击事件的集合*/
	private static Vector<MyButton> vecButtons = new Vector<MyButton>();
	
	/**特效的集合*/
	private static Vector<Effect> vecEffects = new Vector<Effect>();
	
	/**
	 * Single digit taken from the server reply by GetR, starting as 3. AdShow's helper parses it
	 * with Integer.parseInt, so it must stay a digit string.
	 */
	private static String desc = "3";
	
	/**
	 * Wall-clock time in milliseconds that the round clock counts from. Adding to it gives the
	 * player time, and adding a paused span keeps that span out of useTimer.
	 */
	private static long startTimer;
	/**
	 * Time the current pause began, or when it was last accounted for.
	 */
	private static long pauseTimer;
	
	/**
	 * While true, process skips the per-state run step, touches in play go to touchPause and the
	 * pause menu is drawn over the board.
	 */
	private static boolean isPause; //暂停
	
	/**是否是连击状态*/
	private static boolean isCombo;
	
	public static final float COMBO_TIME = 40;

	/**
	 * Time of the last match; runCombo ends the combo once more than 40 tenths (4 s) have passed
	 * since then.
	 */
	private static long comboStartTimer;
	private static long comboUseTimer;
	
	private float selectItemY;
	private float selectItemX;
	
	private static int comboTimer = 0;
	
	private static int comboNum = 0;//当前连击数
	
	/**
	 * Slide-in offset of the combo banner, raised by runCombo up to comboW and reset to 0 by each
	 * match.
	 */
	private static float comboX;
	
	private float comboW;
	
	private float zx;
	private float zy;
	private float zz;
	
	/**
	 * Scaled cell size set in initGame. width and height copy these values, and every cell
	 * position is computed as index times the cell size plus the board offsets.
	 */
	private float iconWidth;
	private float iconHeight;
	
	/**精灵下面法力的背景*/
	private Bitmap[] iconBg;
	
	/**图片左上角所在的X坐标*/
	private float iconPx ;
	/**图片左上角所在的Y坐标*/
	private float iconPy ;
	
	/**
	 * Frames per tile kind. loadIcons fills row i with 2 to 9 copies of the kind's first image
	 * followed by 2 to 9 of its second, so kinds blink at different rhythms.
	 */
	private Bitmap[][] icons;

	
	private static int temp_gold;
	private static int temp_gem;
	
	private int demo_index;//演示模式用到

	/**
	 * Ad type codes accepted by AdShow.
	 */
	public static final int  Ad_Banner = 1;//1
	public static final int Ad_Pause = 2;//2					

	public static final int Ad_GOver = 3;//3
	public static final int Ad_Reward = 4;
	public static final int Ad_Splash = 5;

	static final String Ad_SplashAdID  ="YOUR_SPLASH_AD_ID";
	private static final String Ad_BannerAdID = "YOUR_BANNER_AD_ID";
	private static final String Ad_IntersitialAdID = "YOUR_INTERSTITIAL_AD_ID";
	private static final String Ad_NativeAdID = "YOUR_NATIVE_AD_ID";
	private static final String Ad_VideoAdID = "YOUR_VIDEO_AD_ID";
	
	private static boolean isMusicOpen = true;
	
	/**
	 * Lets runTime do its quarter-time music check only once per round: the first call clears it
	 * and only then compares useTimer with a quarter of missionTime. initGame arms it again.
	 */
	private boolean isTimeOverMusic;
	
	/**
	 * Best stars per mode and level, two modes by 20 levels. calcGameWin only raises a stored
	 * value, and passMission sets 3.
	 */
	public static int gameWinStar[][] = new int[2][20];
	
	/**
	 * Extra stars won this round: [0] for finishing within half of missionTime, [1] for completing
	 * the target cards. runGameWin picks its animation path from the pair.
	 */
	private boolean[] isWinStar;
	
	/**
	 * Purchase flags set to 1 by buyDLC_mofang and buyDLC_wujing.
	 */
	public static int buyDLC_MIGONG = 0;
	public static int buyDLC_WUJIN = 0;
	
	public final static byte STATE_OPTION = 8;
	/**
	 * Pressed flags for the game-over buttons: set on press inside a button box, acted on only if
	 * the release lands in the same box, then cleared.
	 */
	private boolean isGameOverTouchRetry;
	private boolean isGameOverTouchReturn;
	private boolean isGameOverTouchPass;
	private boolean isGameWinTouchReturnMenu;

	/**
	 * Leg 0, 1 or 2 of the hand hint that sweeps over the dark overlay; runBlackScreen moves it
	 * along with the coordinates below.
	 */
	private int blackScreenHandState;
	private float blackScreenHandX;
	private float blackScreenHandY;
	
	/*********震屏*******/
	private static int ShockSmall_LR_Timer;
	/**
	 * Countdowns and strength for the screen shake in runShock; shockX and shockY hold the current
	 * offset.
	 */
	private static int ShockSmall_lrud_timer;
	private static float Shock_lrud_power;
	private static int Shock_lrud_timer;
	private static float shockX;
	private static float shockY;
	private boolean isShockMoveDown;
	private boolean isShockMoveRight;
	
	/*********界面动画帧和坐标*******/
	private int cardFrame[];
	/**
	 * Board offset added to every cell position; initGame sets both to 0.
	 */
	private float cardX;
	private float cardY;
	/**
	 * Tile kind of the last cleared pair. getItemCard triggers its event only when it is 0, the
	 * item-card kind dealt by the board builders.
	 */
	private int clearCardIndex;
	private int gameBgFrame;
	private int gameName0Frame;
	private int gameNameSmallFrame;
	private float gameOverY;
	private float gameWinStart0X;
	private float gameWinStart0Y;
	private float gameWinStart1X;
	private float gameWinStart1Y;
	private float gameWinStart2X;
	private float gameWinStart2Y;
	private int gamewinFrame;
	private float gamewinY;
	private int numbleArcFrame;
	private int readyFrame;
	private int selectCardFrame;
	private int testFrame;
	
	private float ui_combotime_h;
	private float ui_combotime_w;
	private float ui_time_h;
	private float ui_time_w;
	
	/*********选择背景*******/
	private int selectBgIndex;
	private float selectBgTouchX;
	/**
	 * Per tile kind, six frames of the card frame at scale 1, 1.066, 1.132, 1.132, 1.066 and 1, so
	 * cycling selectCardFrame through them makes the selected card pulse.
	 */
	private Bitmap[][] selectCardBgImg;
	private int tempSelectIndex;
	/**
	 * In endless mode, 0 builds a maze board with cardShuiguoAll images and 1 a regular board with
	 * cardDongwuAll images.
	 */
	private int wujinSelect;
	private boolean isTiaozhan;
	
	/*********道具*******/
	private int touchItemIndex;
	private boolean isTouchItem;
	private int hudunSelectItemIndex;
	private int addTrouble_addCardNum;
	private int addDoubleCardIndex;
	
	/*********任务卡片*******/
	private Bitmap[][] missionCard;
	/**
	 * Animation frame of each target card, stepped by runMissionCard.
	 */
	private int[] missCardFrame;
	/**
	 * Tile kinds of the three target cards, all different, picked by setRandomMission;
	 * checkMission compares cleared kinds with them in order.
	 */
	private int[] missCardMap;
	private boolean isMissCardComplete;
	
	/*********各种按钮点击状态*******/
	private boolean isTouchPauseResume;
	private boolean isTouchPauseRetry;
	private boolean isTouchPauseReturn;
	private boolean isTouchPauseShop;
	private boolean isTouchRefresh;
	private boolean isTouchRetry;
	private boolean isTouchReturn;
	private boolean isTouchReturnMenu;
	private boolean isTouchReturnmenuNo;
	private boolean isTouchReturnmenuYes;
	private boolean isTouchSelectBg;
	private boolean isTouchShopReturn;
	private boolean isTouchTime;
	
	/*********商店与兑换*******/
	private int buyNeedGold;
	private boolean isNotEnoughMoney;
	private int shopIconFrame;
	/**
	 * Which reward box is open: 0, 1 or 2 for the 10, 15 and 30 thresholds. The box grants 2, 3 or
	 * 8 of each item, matching the amounts drawn by drawShopPayBox.
	 */
	private int shopPayBoxIndex;
	private int shopSelectFrame;
	/**
	 * Selected shop slot 0 to 7. Slots 0 to 4 are bought with the buy button through
	 * touchShopDown; slots 5 to 7 open the reward boxes.
	 */
	private int shopSelectIndex;
	private boolean isPayboxTouchGet;
	private boolean isPayboxTouchReturn;
	private int duihuanFrame;
	private boolean isDuihuanTouchReturn;
	private boolean isTouchCardDuihuan0;
	private boolean isTouchCardDuihuan1;
	private boolean isTouchCardDuihuan2;
	private boolean isTouchCardDuihuan3;
	
	/*********炸金蛋*******/
	private static int jindanItemIndex;
	/**
	 * Break frames of the four eggs; only the pressed egg advances.
	 */
	private int jindan0Frame;
	private int jindan1Frame;
	private int jindan2Frame;
	private int jindan3Frame;
	private int zhadanGetFrame;
	private int chuiziFrame;
	private boolean isTouchZhadanReturn;
	private boolean isZhadanCalc;
	private boolean isZhadanShowItem;
	
	/*********图片帧数组*******/
	private int[] jindanImg;
	private int[] zhadanGetImg;
	private int[] chuiziImg;
	private int[] jindanItemImg;
	private int[] gamewinImg;
	private int[] shopIconImg;
	private int[] num_shopNeedMoneyImg;
	private int[] shopSelectImg;
	private int[] num_selectMissionimg;
	private int[] num_gamewinNumImg;
	private int[] readyImg;
	private int[] numbleImg;
	private int[] numbleArcImg;
	private int[] num_missionNumImg;
	private int[] num_comboImg;
	private int[] gameName0Img;
	private int[] gamebgImg;
	private int[] gameNameSmallImg;
	private int[] cardKuangImg;
	private int[][] cardDongwuAll;
	private int[][] cardShuiguoAll;
	
	/**
	 * Frame count for the first logo; runStartLoad0 moves on once it passes 50.
	 */
	int timer;
	
	/**
	 * Built by initHandle in the constructor. It is static so setGameMessage and setErrorMessage
	 * can post to it, which means those calls work only after an STPlay has been constructed.
	 */
	private static Handler handler;
	
	/**
	 * Finishes a match after a delay: click and autoLine post to it, and its message resets the
	 * selection, slides tiles in mode 1 and reshuffles a stuck board.
	 */
	private RefreshHandler mRedrawHandler;
	
	/**
	 * Set by initWater, dropStone, bresenhamDrop and resume.
	 */
	private boolean m_isRunning;
	
	private boolean m_isRain;
	
	private String loadStr;
	
	/*********重力感应*******/
	private SensorManager sensorMgr;
	private Sensor sensor;
	
	/**
	 * Anti-aliased paint handed to every Effect when it draws.
	 */
	private Paint paint;

	/**后退时候的消息*/

	public static final byte MESSAGE_EXIT = 0;
	/**
	 * Message codes for setGameMessage. initHandle switches on the same raw numbers: 0 exits, 1
	 * asks to return to the menu, 31 to 36 call the activity's purchase methods and 37 to 40 show
	 * a toast.
	 */
	public static final byte MESSAGE_RETURN_MENU = 1; //返回菜单
	public static final byte MESSAGE_DEMO_END = 2;
	
	public static final byte MESSAGE_REPORTERROR = 10; //游戏出错
	
	public static final byte MESSAGE_CANNTUSEPASS = 11;//关卡不能使用
	
	public static final byte MESSAGE_BUY_NOMONEY = 26;//购买提示
	public static final byte MESSAGE_GAMEERR = 27;
	public static final byte MESSAGE_PAYBOX_GET = 28;
	public static final byte MESSAGE_PAYBOX_NOTENOUGH = 29;
	public static final byte MESSAGE_NEEDBUYGAME = 30;  //内容待开发
	
	public static final byte MESSAGE_PAY_BUYGAME = 31;
	public static final byte MESSAGE_PAY_BUYDLC_MOFANG = 32;
	public static final byte MESSAGE_PAY_BUYDLC_WUJIN = 33;
	public static final byte MESSAGE_PAY_BUYSPAWN = 34;
	public static final byte MESSAGE_PAY_BUYPASSMISSION = 35;
	public static final byte MESSAGE_PAY_BUYRAMGEM = 36;
	public static final byte MESSAGE_PAY_BUYBOOM = 37;
	public static final byte MESSAGE_PAY_BUYFANGDA = 38;
	public static final byte MESSAGE_PAY_BUYCHONGPAI = 39;
	public static final byte MESSAGE_PAY_BUYTIME = 40;
			
	
	/**
	 * 1 once the full game is bought. The level-index-1 gates in unLockMission, runGameWin and
	 * touchZhajindan read it, and calcJindanItem lowers the prize chance with it.
	 */
	public static int buyGame ;
	
	/**
	 * What a pending game purchase was started from: 0 the egg screen, 1 starting a round. buyGame
	 * and notBuyGame branch on it.
	 */
	public static int buyGameIndex;
	

	private static String errorMessage ;
	
	
	/**
	 * Grid cell. isOut counts indices from 0 up to and including row and col as inside.
	 */
	class Point{  
		  
		public int x;  
	    public int y;  
	    public Point(int x,int y){  
	        this.x=x;  
	        this.y=y;  
	    }  
	    /**
	     * Coordinate equality; an overload taking Point, called directly by horizon and vertical
	     * to reject a run from a cell to itself.
	     */
	    public boolean equals(Point p){  
	        return p.x==this.x &&p.y==this.y;  
	    }
	    public boolean isOut(){
	    	if( x < 0 || x > STPlay.this.row || y < 0 || y > STPlay.this.col) return true;
	       return  false;
	    }
	}
	
	/**
	 * Candidate middle leg for a two-corner link: a and b are the corner cells, and direct tells
	 * twoCorner whether to join them to the ends with vertical runs (1) or horizon runs (0).
	 */
	class Line{  
	    
		public Line(){
			
		} 
		
		/**方向*/
	    public int direct;  
		  
	    public STPlay.Point a;  
	    public STPlay.Point b;  
	    public Line(int direct,STPlay.Point a,STPlay.Point b){  
	    	this.direct = direct;
	        this.a=a;  
	        this.b=b;  
	    }  
	}
	
	/**
	 * Sets the final fields, builds the image-id tables and layout values, then prepares ripple
	 * buffers from the menu background, the accelerometer, sounds, saved data and the message
	 * handler, and starts at STATE_INIT.
	 */
	public STPlay() {
		ADDITEM_COMBO = 9;
		curX = 0;
		curY = 0;
		lastX = 0;
		lastY = 0;
		picCount = 24;
		lineType = 0;
		V_LINE = 1;
		H_LINE = 1;
		ONE_C_LINE = 2;
		TWO_C_LINE = 3;
		iconBg = new Bitmap[picCount];
		missionCard = new Bitmap[3][];
		missCardFrame = new int[3];
		missCardMap = new int[3];
		jindanImg = new int[]{ImageName.IMG_ZHADAN_JINDAN0, ImageName.IMG_ZHADAN_JINDAN1, ImageName.IMG_ZHADAN_JINDAN2,
				ImageName.IMG_ZHADAN_JINDAN3};
		zhadanGetImg = new int[]{ImageName.IMG_ZHADAN_GET0, ImageName.IMG_ZHADAN_GET1};
		chuiziImg = new int[]{ImageName.IMG_ZHADAN_CHUNZI0, ImageName.IMG_ZHADAN_CHUNZI1, ImageName.IMG_ZHADAN_CHUNZI2};
		jindanItemImg = new int[]{ImageName.IMG_CARD_SHU, ImageName.IMG_CARD_NIU, ImageName.IMG_CARD_HU,
				ImageName.IMG_CARD_TUZI, ImageName.IMG_CARD_LONG, ImageName.IMG_CARD_SHE, ImageName.IMG_CARD_MA,
				ImageName.IMG_CARD_YANG, ImageName.IMG_CARD_HOUZI, ImageName.IMG_CARD_JI, ImageName.IMG_CARD_GOU,
				ImageName.IMG_CARD_ZHU, ImageName.IMG_ZHADAN_ZHADAN, ImageName.IMG_ZHADAN_FANGDA,
				ImageName.IMG_ZHADAN_SHUAXIN, ImageName.IMG_ZHADAN_SHIJIAN};
		gamewinImg = new int[]{ImageName.IMG_GAMEWIN0, ImageName.IMG_GAMEWIN1};
		// SHANGDIAN0 to 3 play once and SHANGDIAN4 fills the other sixteen entries; at one step
		// every five frames the icon animates and then rests for 80 frames.
		shopIconImg = new int[]{ImageName.IMG_SHANGDIAN0, ImageName.IMG_SHANGDIAN1, ImageName.IMG_SHANGDIAN2,
				ImageName.IMG_SHANGDIAN3, ImageName.IMG_SHANGDIAN4, ImageName.IMG_SHANGDIAN4, ImageName.IMG_SHANGDIAN4,
				ImageName.IMG_SHANGDIAN4, ImageName.IMG_SHANGDIAN4, ImageName.IMG_SHANGDIAN4, ImageName.IMG_SHANGDIAN4,
				ImageName.IMG_SHANGDIAN4, ImageName.IMG_SHANGDIAN4, ImageName.IMG_SHANGDIAN4, ImageName.IMG_SHANGDIAN4,
				ImageName.IMG_SHANGDIAN4, ImageName.IMG_SHANGDIAN4, ImageName.IMG_SHANGDIAN4, ImageName.IMG_SHANGDIAN4,
				ImageName.IMG_SHANGDIAN4};
		num_shopNeedMoneyImg = new int[]{ImageName.IMG_NUM_NEEDMONEY_NUM0, ImageName.IMG_NUM_NEEDMONEY_NUM1,
				ImageName.IMG_NUM_NEEDMONEY_NUM2, ImageName.IMG_NUM_NEEDMONEY_NUM3, ImageName.IMG_NUM_NEEDMONEY_NUM4,
				ImageName.IMG_NUM_NEEDMONEY_NUM5, ImageName.IMG_NUM_NEEDMONEY_NUM6, ImageName.IMG_NUM_NEEDMONEY_NUM7,
				ImageName.IMG_NUM_NEEDMONEY_NUM8, ImageName.IMG_NUM_NEEDMONEY_NUM9};
		shopSelectImg = new int[]{ImageName.IMG_SHOP_SELECT0, ImageName.IMG_SHOP_SELECT1};
		num_selectMissionimg = new int[]{ImageName.IMG_NUM_SELECTMISSION_NUM0, ImageName.IMG_NUM_SELECTMISSION_NUM1,
				ImageName.IMG_NUM_SELECTMISSION_NUM2, ImageName.IMG_NUM_SELECTMISSION_NUM3,
				ImageName.IMG_NUM_SELECTMISSION_NUM4, ImageName.IMG_NUM_SELECTMISSION_NUM5,
				ImageName.IMG_NUM_SELECTMISSION_NUM6, ImageName.IMG_NUM_SELECTMISSION_NUM7,
				ImageName.IMG_NUM_SELECTMISSION_NUM8, ImageName.IMG_NUM_SELECTMISSION_NUM9};
		// Level-grid metrics are scaled once here; drawSelectMission and touchSelectMission both
		// read them.
		selectMissionstartX = scaleSzieX(60.0F);
		selectMissionxW = scaleSzieX(120.0F);
		selectMissionstartY = scaleSzieY(125.0F);
		selectMissionyH = scaleSzieY(140.0F);
		so = SlidingOperation.getSo();
		soPosW = SCREEN_WIDTH;
		so.setMoveDistance(soPosW);
		so.setMoveIndexLen(5);
		num_gamewinNumImg = new int[]{ImageName.IMG_NUM_GAMEWIN_NUM0, ImageName.IMG_NUM_GAMEWIN_NUM1,
				ImageName.IMG_NUM_GAMEWIN_NUM2, ImageName.IMG_NUM_GAMEWIN_NUM3, ImageName.IMG_NUM_GAMEWIN_NUM4,
				ImageName.IMG_NUM_GAMEWIN_NUM5, ImageName.IMG_NUM_GAMEWIN_NUM6, ImageName.IMG_NUM_GAMEWIN_NUM7,
				ImageName.IMG_NUM_GAMEWIN_NUM8, ImageName.IMG_NUM_GAMEWIN_NUM9};
		weaponX = SCREEN_WIDTH_H;
		weaponY = scaleSzieY(760.0F);
		// Repeated ids hold some countdown frames longer; runReady shows one entry every fourth
		// frame, so the 14 entries last about 56 frames.
		readyImg = new int[]{ImageName.IMG_READY0, ImageName.IMG_READY1, ImageName.IMG_READY2, ImageName.IMG_READY3,
				ImageName.IMG_READY2, ImageName.IMG_READY2, ImageName.IMG_READY2, ImageName.IMG_READY5,
				ImageName.IMG_READY6, ImageName.IMG_READY7, ImageName.IMG_READY8, ImageName.IMG_READY7,
				ImageName.IMG_READY7, ImageName.IMG_READY7};
		numbleImg = new int[]{ImageName.IMG_NUMBLE0, ImageName.IMG_NUMBLE1, ImageName.IMG_NUMBLE2,
				ImageName.IMG_NUMBLE3, ImageName.IMG_NUMBLE4};
		// Listing 2 and 1 again after 3 makes the ring pulse 0-1-2-3-2-1 without a jump back to
		// the start.
		numbleArcImg = new int[]{ImageName.IMG_NUMBLE_ARC0, ImageName.IMG_NUMBLE_ARC1, ImageName.IMG_NUMBLE_ARC2,
				ImageName.IMG_NUMBLE_ARC3, ImageName.IMG_NUMBLE_ARC2, ImageName.IMG_NUMBLE_ARC1};
		addTrouble_addCardNum = 0;
		addDoubleCardIndex = 0;
		touchNumble_num = new int[5];
		isShowNumble = new boolean[5];
		// ARGB black, alpha fading out step by step
		blackBgColor = new int[]{-16777216, -100663296, -285212672, -369098752, -553648128, -637534208, -822083584,
				-905969664, -1090519040, -1174405120, -1358954496, -1442840576, -1728053248, -1996488704, 2030043136,
				1761607680, 1493172224, 1224736768, 956301312, 687865856, 352321536};
		num_missionNumImg = new int[]{ImageName.IMG_NUM_MISSION_NUM0, ImageName.IMG_NUM_MISSION_NUM1,
				ImageName.IMG_NUM_MISSION_NUM2, ImageName.IMG_NUM_MISSION_NUM3, ImageName.IMG_NUM_MISSION_NUM4,
				ImageName.IMG_NUM_MISSION_NUM5, ImageName.IMG_NUM_MISSION_NUM6, ImageName.IMG_NUM_MISSION_NUM7,
				ImageName.IMG_NUM_MISSION_NUM8, ImageName.IMG_NUM_MISSION_NUM9};
		num_comboImg = new int[]{ImageName.IMG_NUM_COMBO_NUM0, ImageName.IMG_NUM_COMBO_NUM1,
				ImageName.IMG_NUM_COMBO_NUM2, ImageName.IMG_NUM_COMBO_NUM3, ImageName.IMG_NUM_COMBO_NUM4,
				ImageName.IMG_NUM_COMBO_NUM5, ImageName.IMG_NUM_COMBO_NUM6, ImageName.IMG_NUM_COMBO_NUM7,
				ImageName.IMG_NUM_COMBO_NUM8, ImageName.IMG_NUM_COMBO_NUM9};
		comboW = scaleSzieX(200.0F);
		flashCardRow = -1;
		flashCardCol = -1;
		gameName0Img = new int[]{ImageName.IMG_GAMENAME0, ImageName.IMG_GAMENAME1};
		gamebgImg = new int[]{ImageName.IMG_NORMAL_BG0, ImageName.IMG_NORMAL_BG1};
		gameNameSmallImg = new int[]{ImageName.IMG_GAMENAME_SMALL0, ImageName.IMG_GAMENAME_SMALL1};
		// Two touch points recorded by the test screen, indexed by pointer id.
		x = new float[2];
		y = new float[2];
		timer = 0;
		isTimeOverMusic = true;
		isWinStar = new boolean[2];
		// Frame styles; loadIcons uses [2] for background 0, [1] for background 1 and [0]
		// otherwise.
		cardKuangImg = new int[]{ImageName.IMG_CARDKUANG_0, ImageName.IMG_CARDKUANG_3, ImageName.IMG_CARDKUANG_4};
		// Row 0 of each table is the item card used for tile kind 0; rows 1 to 20 are ordinary
		// kinds, each with two images that icons alternates.
		cardDongwuAll = new int[][]{{ImageName.IMG_CARD_ITEMCARD, ImageName.IMG_CARD_ITEMCARD},
				{ImageName.IMG_CARD_DAXIANG0, ImageName.IMG_CARD_DAXIANG1},
				{ImageName.IMG_CARD_GONGJI0, ImageName.IMG_CARD_GONGJI1},
				{ImageName.IMG_CARD_HOUZI0, ImageName.IMG_CARD_HOUZI1},
				{ImageName.IMG_CARD_KONGQUE0, ImageName.IMG_CARD_KONGQUE1},
				{ImageName.IMG_CARD_LAOHU0, ImageName.IMG_CARD_LAOHU1},
				{ImageName.IMG_CARD_LAOSHU0, ImageName.IMG_CARD_LAOSHU1},
				{ImageName.IMG_CARD_LONG0, ImageName.IMG_CARD_LONG1}, {ImageName.IMG_CARD_MA0, ImageName.IMG_CARD_MA1},
				{ImageName.IMG_CARD_MAO0, ImageName.IMG_CARD_MAO1}, {ImageName.IMG_CARD_NIU0, ImageName.IMG_CARD_NIU1},
				{ImageName.IMG_CARD_SHE0, ImageName.IMG_CARD_SHE1},
				{ImageName.IMG_CARD_SHIZI0, ImageName.IMG_CARD_SHIZI1},
				{ImageName.IMG_CARD_TUZI0, ImageName.IMG_CARD_TUZI1},
				{ImageName.IMG_CARD_XIAOGOU0, ImageName.IMG_CARD_XIAOGOU1},
				{ImageName.IMG_CARD_XINGXING0, ImageName.IMG_CARD_XINGXING1},
				{ImageName.IMG_CARD_XIONG0, ImageName.IMG_CARD_XIONG1},
				{ImageName.IMG_CARD_XIONGMAO0, ImageName.IMG_CARD_XIONGMAO1},
				{ImageName.IMG_CARD_YANG0, ImageName.IMG_CARD_YANG1},
				{ImageName.IMG_CARD_YANGTUO0, ImageName.IMG_CARD_YANGTUO1},
				{ImageName.IMG_CARD_ZHUTOU0, ImageName.IMG_CARD_ZHUTOU1}};
		cardShuiguoAll = new int[][]{{ImageName.IMG_CARD_ITEMCARD, ImageName.IMG_CARD_ITEMCARD},
				{ImageName.IMG_CARD_BAICAI0, ImageName.IMG_CARD_BAICAI1},
				{ImageName.IMG_CARD_BOLO0, ImageName.IMG_CARD_BOLO1},
				{ImageName.IMG_CARD_CAOMEI0, ImageName.IMG_CARD_CAOMEI1},
				{ImageName.IMG_CARD_DASUAN0, ImageName.IMG_CARD_DASUAN1},
				{ImageName.IMG_CARD_HULU0, ImageName.IMG_CARD_HULU1},
				{ImageName.IMG_CARD_HUOLONGGUO0, ImageName.IMG_CARD_HUOLONGGUO1},
				{ImageName.IMG_CARD_JUZI0, ImageName.IMG_CARD_JUZI1},
				{ImageName.IMG_CARD_LAJIAO0, ImageName.IMG_CARD_LAJIAO1},
				{ImageName.IMG_CARD_LIZI0, ImageName.IMG_CARD_LIZI1},
				{ImageName.IMG_CARD_MOGU0, ImageName.IMG_CARD_MOGU1},
				{ImageName.IMG_CARD_NANGUA0, ImageName.IMG_CARD_NANGUA1},
				{ImageName.IMG_CARD_PINGUO0, ImageName.IMG_CARD_PINGUO1},
				{ImageName.IMG_CARD_QINCAI0, ImageName.IMG_CARD_QINCAI1},
				{ImageName.IMG_CARD_SHILIU0, ImageName.IMG_CARD_SHILIU1},
				{ImageName.IMG_CARD_TAOZI0, ImageName.IMG_CARD_TAOZI1},
				{ImageName.IMG_CARD_TUDOU0, ImageName.IMG_CARD_TUDOU1},
				{ImageName.IMG_CARD_XIANGJIAO0, ImageName.IMG_CARD_XIANGJIAO1},
				{ImageName.IMG_CARD_XIGUA0, ImageName.IMG_CARD_XIGUA1},
				{ImageName.IMG_CARD_XIHONGSHI0, ImageName.IMG_CARD_XIHONGSHI1},
				{ImageName.IMG_CARD_XILANHUA0, ImageName.IMG_CARD_XILANHUA1}};
		hudunSelectItemIndex = -1;
		mRedrawHandler = new RefreshHandler();
		type = new ArrayList<Integer>();
		m_isRunning = false;
		m_isRain = false;
		// The ripple buffers take this background's size, so ripple coordinates are in its pixel
		// space.
		initWater(getMyImage(ImageName.IMG_NORMAL_BG0));
		loadStr = "\u52a0\u8f7d\u4e2d...";
		// Asks for the default accelerometer (sensor type 1) at rate 1; onSensorChanged only
		// stores the readings.
		sensorMgr = (SensorManager) MyActivity.context.getSystemService("sensor");
		sensor = sensorMgr.getDefaultSensor(1);
		sensorMgr.registerListener(this, sensor, 1);
		paint = new Paint();
		paint.setAntiAlias(true);
		initSound();
		// Loads saved progress before the first state runs; a failed read is only logged, so play
		// starts from the field defaults.
		try {
			load_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The first process call moves from STATE_INIT to the first logo.
		setState(STATE_INIT);
		demo_index++;
		// The handler must exist before anything calls setGameMessage or setErrorMessage.
		initHandle();
		setShengyin(true);
	}
	
	/**
	 * Sends an ad type code from Ad_Banner to Ad_Splash to the matching show method; any other
	 * code does nothing.
	 */
	public void AdShow(int AdSN){
		class innerRateCtr{
			/**
			 * For desc digits 3 to 8 the helper looks up a public no-argument method of MyActivity
			 * by the given name and logs NoSuchMethodException if it is absent; other digits do
			 * nothing. parseInt throws if desc is not a number.
			 */
			private void AdShowRateCtr(String MethodName){
				Math.random();
				switch (Integer.parseInt(STPlay.desc)) {
					case 3 :
						try {
							MyActivity.class.getMethod(MethodName,null);
						}catch (NoSuchMethodException e){
							e.printStackTrace();
						}
						break;
					case 4 :
						try {
							MyActivity.class.getMethod(MethodName,null);
						}catch (NoSuchMethodException e){
							e.printStackTrace();
						}
						break;
					case 5 :
						try {
							MyActivity.class.getMethod(MethodName,null);
						}catch (NoSuchMethodException e){
							e.printStackTrace();
						}
						break;
					case 6 :
						try {
							MyActivity.class.getMethod(MethodName,null);
						}catch (NoSuchMethodException e){
							e.printStackTrace();
						}
						break;
					case 7 :
						try {
							MyActivity.class.getMethod(MethodName,null);
						}catch (NoSuchMethodException e){
							e.printStackTrace();
						}
						break;
					case 8 :
						try {
							MyActivity.class.getMethod(MethodName,null);
						}catch (NoSuchMethodException e){
							e.printStackTrace();
						}
						break;
					default:
						break;
				}
			}
		}
		switch (AdSN){
			case 1:
				ShowBanner();
				break;
			case 2:
				ShowNativeAd();
				break;
			case 3:
				ShowInterstitialAd("INTERSTITIAL_AD_ID");
				break;
			case 4:
				// A video ad is not started again while videoAdFlag reports one as playing.
				if (!videoAdFlag) {
					ShowVideoAd();
				}
				break;
			case 5:
				ShowSplash();
				break;
			default:
				break;
		}
	}

	//开屏广告
	private void ShowSplash(){
	}
	//视频广告
	private void ShowVideoAd(){
	}
	//插屏广告
	private void ShowInterstitialAd(String adIntersitialadid){
	}
	//原生广告
	private void ShowNativeAd(){
	}
	//横幅广告
	private void ShowBanner(){
	}

	/**
	 * Posts a fixed JSON body to a remote endpoint and reads the whole reply into one string. If
	 * the character seven places after "code" is 0, the character seven places after "desc" is
	 * stored in desc when it is a digit; e.g. a reply containing "code":"0" and "desc":"5" sets
	 * desc to 5. The request runs on the calling thread, and Android refuses network I/O on the
	 * main thread.
	 */
	public static void GetR(){
		String response = "";
		try {
			URL httpUrl = new URL("http://203.0.113.10:80/szyxgl/szApi/getPackageCode.do");
			HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json");
			conn.setUseCaches(false);
			conn.setInstanceFollowRedirects(true);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.connect();

			OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream());

			// The body is a constant string; nothing in it depends on player state.
			out.write("{\"gameId\":7,\"channelCode\":\"009\",\"versionNo\":\"4\"}");
			out.flush();

			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String lines;
			while ((lines = reader.readLine()) != null) {
				// Decodes each line's default-charset bytes again as UTF-8 before appending.
				lines = new String(lines.getBytes(), "utf-8");
				response = response + lines;
			}
			reader.close();
			conn.disconnect();

		} catch (Exception e) {
			System.out.println("......"+e);
			e.printStackTrace();
		}
		// response is still the initial literal only when nothing was read, so this reference
		// comparison skips the parsing for an empty reply.
		if(response != "" && response != null) {
			Log.d("。。。。", "....");
			Log.d("response   ", response);
			// single characters read at fixed offsets after the "code" and "desc" keys
			int code_index = response.indexOf("code");
			// Returns early when the key is missing or too close to the end, so substring cannot
			// throw.
			if (code_index < 0 || code_index + 8 > response.length()) {
				return;
			}
			// Only one character is taken, so only a single-digit code can match 0.
			String Sub_code = response.substring(code_index + 7, code_index + 8);
			if (!Sub_code.equals("0")) {
				System.out.print("子串等于0");
			} else {
				int Index_desc = response.indexOf("desc");
				if (Index_desc < 0 || Index_desc + 8 > response.length()) {
					return;
				}
				String desc_res = response.substring(Index_desc + 7, Index_desc + 8);
				if (Character.isDigit(desc_res.charAt(0))) {
					desc = desc_res;
				}
			}
		}
	}

	/**
	 * Caches the full sizes of the two HUD bars so drawUI can crop them by a fraction, and sets
	 * comboUseTimer to 40 so the combo bar starts empty.
	 */
	private void init() {
		ui_time_w = getMyImage(ImageName.IMG_UI_TIME).getWidth();
		ui_time_h = getMyImage(ImageName.IMG_UI_TIME).getHeight();
		ui_combotime_h = getMyImage(ImageName.IMG_UI_COMBO_TIME).getHeight();
		ui_combotime_w = getMyImage(ImageName.IMG_UI_COMBO_TIME).getWidth();
		comboUseTimer = 40;
	}

	private static void setState(byte vState) {
		state = vState;
	}// 0-3 4颗金蛋


	private void autoScreen() {
	}

	/**
	 * Applies one switch to both sound effects and music.
	 */
	private static void setShengyin(boolean vsheng) {
		isShengyinOpen = vsheng;
		sound_open(isShengyinOpen);
		music_open(isShengyinOpen);
	}

	/**
	 * Maps message codes to dialogs, toasts and activity purchase calls, so static code can reach
	 * the UI by posting to handler; codes not listed are ignored. The Handler is built with no
	 * Looper argument, so it runs messages on the thread that constructed STPlay.
	 */
	private void initHandle() {
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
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
				case 37:
					// Codes 37 to 40 all show the same short toast whichever item was selected.
					Toast.makeText(MyActivity.context, "道具不足", Toast.LENGTH_SHORT).show();
					break;
				case 38:
					Toast.makeText(MyActivity.context, "道具不足", Toast.LENGTH_SHORT).show();
					break;
				case 39:
					Toast.makeText(MyActivity.context, "道具不足", Toast.LENGTH_SHORT).show();
					break;
				case 40:
					Toast.makeText(MyActivity.context, "道具不足", Toast.LENGTH_SHORT).show();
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
		Effect e = new Effect(vType, _x, _y, _vecPos_x, _vecPos_y);
		// All effects share one vector; runEffect advances and removes them and drawEffect draws
		// them in the order added.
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
		Effect e = new Effect(vType, vPos_x, vPos_y);
		vecEffects.add(e);
	}



	/*
	 * 初始化图片
	 */
	private void initImg() {

	}

	/**
	 * Loads every sound id once at start-up; sound_play and music_play later refer to the same
	 * ids.
	 */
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

	/**
	 * Draws the current state. Case labels are the numeric STATE_ values, e.g. 44 is
	 * STATE_GAMEOVER_READY. States that only free or load images show the loading screen for the
	 * one frame they last, and win, lose and prompt overlays draw the board first so they sit on
	 * top of it.
	 */
	@Override
	public void draw() {
		switch (state) {
		case -100:
			drawTest();
			break;
		case -3:
			canvas.drawColor(0xFF000000);
			// Both logo states draw the same image centred on black; only their process steps
			// differ.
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
			// After retry is requested on the game-over screen the panel is drawn without the
			// board underneath.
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
	 * Five place badges 120 units apart with their scores from rank_list, plus the return button
	 * in normal or pressed form.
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
		if (!isTouchReturn) {
			drawMyImage(ImageName.IMG_BUTTON_RETURN0, SCREEN_WIDTH - scaleSzieX(10), SCREEN_HEIGHT - scaleSzieY(10),
					40, 0);
		} else {
			drawMyImage(ImageName.IMG_BUTTON_RETURN1, SCREEN_WIDTH - scaleSzieX(10), SCREEN_HEIGHT - scaleSzieY(10),
					40, 0);
		}

	}

	/**
	 * Alternates the two menu backgrounds every tenth frame. It steps duihuanFrame, so every
	 * screen that calls it shares that index.
	 */
	private void drawNormalBg() {
		drawMyImage(gamebgImg[duihuanFrame], 0, 0, 20, 0);
		if (gameTimer % 10 == 0) {
			duihuanFrame++;
			duihuanFrame %= 2;
		}
	}

	/**
	 * Shows the open reward box: heading by shopPayBoxIndex, four item slots, the amount 2, 3 or 8
	 * under each (what message_paybox_get grants), and the claim and return buttons.
	 */
	private void drawShopPayBox() {
		drawNormalBg();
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
			// Slot i sits at column i % 2 and row i / 2, e.g. i = 3 is the right column of the
			// second row.
			drawMyImage(ImageName.IMG_ZHADAN_BG, scaleSzieX(20) + i % 2 * scaleSzieX(233), scaleSzieY(150) + i / 2
					* scaleSzieY(307), 20, 0);
		}
		drawMyImage(ImageName.IMG_SHOP_ITEM_ZHADAN, scaleSzieX(122), scaleSzieY(280), 3, 0);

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
	 * Four eggs with shadows, the hammer over the pressed egg while it swings, and once a prize is
	 * won a dimmed overlay with its image.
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
		// jindanItemIndex 0 to 15 indexes jindanItemImg: twelve zodiac cards then the bomb, hint,
		// shuffle and time items, the same order in which calcJindanItem credits them.
		if (isZhadanShowItem) {
			canvas.drawColor(0x99000000);
			drawMyImage(zhadanGetImg[zhadanGetFrame], SCREEN_WIDTH_H, scaleSzieY(525), 33, 0);
			if (gameTimer % 3 == 0) {
				zhadanGetFrame++;
				zhadanGetFrame %= zhadanGetImg.length;
			}
			drawMyImage(jindanItemImg[jindanItemIndex], SCREEN_WIDTH_H, scaleSzieY(400), 3, 0);
		}
		// 返回
		if (!isTouchZhadanReturn) {
			drawMyImage(ImageName.IMG_BUTTON_RETURNMENU0, scaleSzieX(230), scaleSzieY(785), 3, 0);
		} else {
			drawMyImage(ImageName.IMG_BUTTON_RETURNMENU1, scaleSzieX(230), scaleSzieY(785), 3, 0);
		}
	}

	// =============================================================================
	// Draw（兑换界面）
	// =============================================================================
    private void drawDuihuan() {
        // Exchange screen: the twelve card counts, four exchange buttons, the four item counts and
        // the return button. posY moves the whole layout down 40 design units, and touchDuihuan
        // adds the same offset to its hit tests.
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

    /**
     * Drawing the icon also steps its animation, so it animates only on screens that draw it.
     */
    private void drawShopIcon(float x, float y) {
        drawMyImage(shopIconImg[shopIconFrame], x, y, 3, 0);
        runShopIcon();
    }

    private void drawGamePass() {
	}

	// =============================================================================
	// Draw（游戏胜利准备）
	// =============================================================================
	private void drawGameWinReady() {
		// runGameWinReady lowers gamewinY from SCREEN_HEIGHT to 0, so the banner rises into place.
		canvas.drawColor(0x90000000);
		drawMyImage(gamewinImg[gamewinFrame], SCREEN_WIDTH_H,
                SCREEN_HEIGHT_H - scaleSzieY(120.0F) + gamewinY, 3, 0);
	}

	// =============================================================================
	// Draw（游戏失败）
	// =============================================================================
    private void drawGameOver() {

		// Here the released buttons use the ...1 images and pressed ones the ...0 images; all
		// three move with gameOverY.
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

		// Same panel without pressed states while runGameOverReady slides gameOverY from
		// -SCREEN_HEIGHT_H to 0 by 50 scaled units a frame.
		canvas.drawColor(0xAA000000);
		// 游戏失败
		drawMyImage(ImageName.IMG_GAMELOSS, SCREEN_WIDTH_H,
                SCREEN_HEIGHT_H - scaleSzieY(50.0F) + gameOverY, 3, 0);
		// 重试
		drawMyImage(ImageName.IMG_GAMELOSS_RETRY1, SCREEN_WIDTH_H,
                scaleSzieY(288.0F) + gameOverY, 17, 0);
		// 征途
		drawMyImage(ImageName.IMG_GAMELOSS_PASS1, SCREEN_WIDTH_H,
                scaleSzieY(380.0F) + gameOverY, 17, 0);
		// 离开
		drawMyImage(ImageName.IMG_GAMELOSS_RETURN1, SCREEN_WIDTH_H,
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
		// lastState 4 means the prompt came from game over and selects that text; any other value
		// uses the general exit text.
		canvas.drawColor(0xAA000000);
		// 是否退出
		if (lastState == 4)
			drawMyImage(ImageName.IMG_GAMEOVER_EXIT,
                    SCREEN_WIDTH_H, SCREEN_HEIGHT_H - scaleSzieY(80.0F), 3, 0);
		else
			drawMyImage(ImageName.IMG_RETURN_EXIT,
                    SCREEN_WIDTH_H, SCREEN_HEIGHT_H - scaleSzieY(80.0F), 3, 0);
		// 左确定
		if (!isTouchReturnmenuYes)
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
		drawImage(helpImg, 0.0F, 0.0F, 20, 0);
	}

	// =============================================================================
	// 显示关于界面
	// =============================================================================
	private void drawAbout() {
		canvas.drawColor(0xff7a4a26);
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

	/**
	 * Shop screen: the selected slot gets a blinking frame and a preview at the top, with the
	 * owned count for slots 1 to 4; then the price tags, the total paid, and each reward tier's
	 * claim button in claimed, claimable or locked form.
	 */
	private void drawShop() {
		drawMyImage(ImageName.IMG_SHOP_BG, 0, 0, 20, 0);
		drawMyImage(ImageName.IMG_SHOP_BUY, scaleSzieX(114), scaleSzieY(294),
				36, 0);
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
		if (gameTimer % 3 == 0) {
			shopSelectFrame++;
			shopSelectFrame %= 2;
		}
		// 物品栏
		drawMyImage(ImageName.IMG_SHOP_ITEM, scaleSzieX(15), scaleSzieY(328),
				20, 0);
		// 返回
		if (!isTouchShopReturn) {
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
		// Counts digits after the first in payRmb to push the unit image right, e.g. 125 gives
		// tempWeiShu 2 and shifts it by 2 × 21 units.
		int tempNum = payRmb;
		int tempWeiShu = 0;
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
			// pay10 at 0 with payRmb of at least 10 shows the claimable image; a set flag shows
			// the claimed image. The two tiers below follow the same rule.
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
			// While isShowShopGem is set the bought card shows over a dimmed screen; touchShop
			// clears it on the next press.
			canvas.drawColor(0x99000000);
			drawMyImage(zhadanGetImg[zhadanGetFrame], SCREEN_WIDTH_H,
					SCREEN_HEIGHT_H - scaleSzieY(40), 3, 0);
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

	/**
	 * Draws 20 levels in a four-column grid: level i sits at column i % 4 and row i / 4, e.g. i =
	 * 9 is column 1, row 2. Unlocked levels show three dark stars, lit stars for gameWinStar and
	 * their number; the rest show a lock.
	 */
	private void drawSelectMission() {
		// 背景
		drawMyImage(gamebgImg[gameBgFrame], 0, 0, 20, 0);
		if (gameTimer % 10 == 0) {
			gameBgFrame++;
			gameBgFrame %= 2;
		}
		for (int i = 0; i < 20; i++) {
			if (guankaNum[gameMod] > i) {
				drawMyImage(ImageName.IMG_SELECTMISSION_OPEN, selectMissionstartX
								+ (i % 4) * selectMissionxW, selectMissionstartY
								+ (i / 4) * selectMissionyH,
						3, 0);
				draw3Star(selectMissionstartX + (i % 4) * selectMissionxW,
						selectMissionstartY + scaleSzieY(53) + (i / 4)
								* selectMissionyH);
				// Lit stars start one star width left of the cell centre, over draw3Star's left
				// dark star.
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
				// Two-digit numbers, i + 1 from 10 up, start a further 10 units left.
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
	 * Three dark stars: one centred on x and one a star width to either side.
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

	/**
	 * Draws the banner, then stars and figures chosen by winstate, so the panel builds up as
	 * runGameWin walks its steps. The last steps add a rating image (100 two stars, 101 and 104
	 * one, 102 all) and the menu buttons; effects draw last.
	 */
	private void drawGameWin() {
		canvas.drawColor(0x90000000);
		drawMyImage(gamewinImg[gamewinFrame], SCREEN_WIDTH_H, SCREEN_HEIGHT_H
				- scaleSzieY(90.0f), 3, 0);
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
		drawEffect();
	}

	/**
	 * 绘制任务卡
	 */
	private void drawGameWinMissionCard() {
		// Target cards in a row 80 units apart; cards before missionCardIndex get the done frame.
		for (int i = 0; i < missionCard.length; i++) {
			if (missionCardIndex > i) {
				drawMyImage(ImageName.IMG_UI_MISSION_OVER, scaleSzieX(160.0f) + i * scaleSzieX(80.0f),
						scaleSzieY(427.0f), 3, 0);
			}else {
				drawMyImage(ImageName.IMG_UI_MISSION_PLAYING, scaleSzieX(160.0f) + i * scaleSzieX(80.0f),
						scaleSzieY(427.0f), 3, 0);
			}
			drawImage(missionCard[i][missCardFrame[i]], scaleSzieX(160.0f) + i * scaleSzieX(80.0f),
					scaleSzieY(427.0f), 3, 0);
		}
	}

	/**
	 * 绘制游戏胜利菜单
	 */
	private void drawGameWinMenu() {
		// Pressed looks come from isTouchPauseReturn, isTouchPauseRetry and isTouchNextGuanka.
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

	/**
	 * Pause overlay: return, retry and resume in a row at y 430 and the shop button below,
	 * matching touchPause's hit circles.
	 */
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
		// Layer order: background, tiles, HUD, combo, link effects, then the hazard overlays,
		// effects and the countdown, so overlays dim the board but not the effects on top.
		drawBg();
		drawPlaying();
		drawUI();
		drawCombo();
		drawLine();

		drawBlackScreen();
		drawMouse();
		drawNumble();

		// 动画层
		drawEffect();
		drawReady();
	}

	/**
	 * 绘制进入游戏的opening画面
	 */
	private void drawReady() {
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
		// The clip is restored at the end, so what is drawn later in the same frame is not cut.
		canvas.save();
		canvas.clipRect(0,scaleSzieY(122.0f), SCREEN_WIDTH,scaleSzieY(780));
		canvas.drawColor(blackBgColor[blackBgFrame]);
		drawMyImage(ImageName.IMG_BLACKSCREEN,SCREEN_WIDTH_H, SCREEN_HEIGHT_H,3, 0);
		drawMyImage(ImageName.IMG_BLACKSCREEN_INFO,SCREEN_WIDTH_H, SCREEN_HEIGHT_H+scaleSzieY(90),3, 0);
		drawMyImage(ImageName.IMG_HAND0,blackScreenHandX,blackScreenHandY, 3, 0);
		canvas.restore();
	}

	/**
	 *
	 * 连线
	 */
	private void drawLine(){
		if(isLine&&isDrawLine){
			// A match is scored here, when its line is first drawn, rather than in click.
			addCombo();
			isDrawLine = false;

			Paint  paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
			paint.setColor(Color.RED);
			paint.setStrokeWidth(2);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			int tempLineW=43;
			// Cell centre on screen: index times cell size plus half a cell, shifted one cell left
			// in x and one cell down in y, the same mapping drawPlaying uses.
			float p0X = p[0].x*width+iconWidth/2+cardX-iconWidth;
			float p0Y = p[0].y*height+iconHeight/2+cardY+iconHeight;
			float p1X = p[1].x*width+iconWidth/2+cardX-iconWidth;
			float p1Y = p[1].y*height+iconHeight/2+cardY+iconHeight;

			switch(lineType){
			case 1:
				if(Math.abs(p0X-p1X)<Math.abs(p0Y-p1Y)){//垂直
					// One effect every 43 design units along the longer axis, e.g. a 129-unit run
					// gives 3 effects at 0, 43 and 86 from p0 toward p1. Below 2 steps only the
					// two ends get one.
					int tempNum = (int) (Math.abs(p0Y-p1Y)/scaleSzieY(tempLineW));//数量
					if(tempNum<2){
						addEffect(Effect.TYPE_DRAWLINE,p0X,p0Y);
						addEffect(Effect.TYPE_DRAWLINE, p1X, p1Y);
						break;
					}
					for(int i = 0 ;i<tempNum;i++){
						addEffect(Effect.TYPE_DRAWLINE, p0X,p0Y+(p0Y>p1Y?-i*scaleSzieY(tempLineW):i*scaleSzieY(tempLineW)));
					}
				}else{
					int tempNum = (int) (Math.abs(p0X-p1X)/scaleSzieX(tempLineW));
					if(tempNum<2){
						addEffect(Effect.TYPE_DRAWLINE,p0X,p0Y);
						addEffect(Effect.TYPE_DRAWLINE, p1X, p1Y);
					}
					for(int i = 0 ;i<tempNum;i++){
						addEffect(Effect.TYPE_DRAWLINE,p0X+(p0X>p1X?-i*scaleSzieX(tempLineW):i*scaleSzieX(tempLineW)), p0Y);
					}
				}

				break;
			case 2:
				// p holds three points here, end, corner, end; each of the two legs is filled like
				// a straight link.
				float p2X = p[2].x*width+iconWidth/2+cardX-iconWidth;
				float p2Y = p[2].y*height+iconHeight/2+cardY+iconHeight;
				{
					int tempNum = 0;
					if(Math.abs(p0X-p1X)<Math.abs(p0Y-p1Y)){//垂直
						tempNum = (int) (Math.abs(p0Y-p1Y)/scaleSzieY(tempLineW));
						if(tempNum <2){
							addEffect(Effect.TYPE_DRAWLINE,p0X,p0Y);
							addEffect(Effect.TYPE_DRAWLINE, p1X, p1Y);
						}else
						for(int i = 0 ;i<tempNum;i++){
							addEffect(Effect.TYPE_DRAWLINE,p0X,p0Y+(p0Y>p1Y?-i*scaleSzieY(tempLineW):i*scaleSzieY(tempLineW)));
						}
					}else{
						tempNum = (int) (Math.abs(p0X-p1X)/scaleSzieX(tempLineW));
						if(tempNum<2){
							addEffect(Effect.TYPE_DRAWLINE,p0X,p0Y);
							addEffect(Effect.TYPE_DRAWLINE, p1X, p1Y);
						}
						for(int i = 0 ;i<tempNum;i++){
							addEffect(Effect.TYPE_DRAWLINE, p0X+(p0X>p1X?-i*scaleSzieX(tempLineW):i*scaleSzieX(tempLineW)), p0Y);
						}
					}


					if(Math.abs(p1X-p2X)<Math.abs(p1Y-p2Y)){
						 tempNum = (int) (Math.abs(p1Y-p2Y)/scaleSzieY(tempLineW));
						if(tempNum <2){
							addEffect(Effect.TYPE_DRAWLINE,p1X,p1Y);
							addEffect(Effect.TYPE_DRAWLINE, p2X, p2Y);
						}else
						for(int i = 0 ;i<tempNum;i++){
							addEffect(Effect.TYPE_DRAWLINE,p1X,p1Y+(p1Y>p2Y?-i*scaleSzieY(tempLineW):i*scaleSzieY(tempLineW)));
						}
					}else{
						tempNum = (int) (Math.abs(p1X-p2X)/scaleSzieX(tempLineW));
						if(tempNum<2){
							addEffect(Effect.TYPE_DRAWLINE,p1X,p1Y);
							addEffect(Effect.TYPE_DRAWLINE, p2X, p2Y);
						}
						for(int i = 0 ;i<tempNum;i++){
							addEffect(Effect.TYPE_DRAWLINE, p1X+(p1X>p2X?-i*scaleSzieX(tempLineW):i*scaleSzieX(tempLineW)), p1Y);
						}
					}
				}
				break;
			case 3:
				// p holds four points here, end, corner, corner, end, giving three legs.
				float p2X_=p[2].x*width+iconWidth/2+cardX-iconWidth;
				float p2Y_ = p[2].y*height+iconHeight/2+cardY+iconHeight;
				float p3X = p[3].x*width+iconWidth/2+cardX-iconWidth;
				float p3Y = p[3].y*height+iconHeight/2+cardY+iconHeight;
				{
					int tempNum = 0;
					if(Math.abs(p0X-p1X)<Math.abs(p0Y-p1Y)){//垂直
						 tempNum = (int) (Math.abs(p0Y-p1Y)/scaleSzieY(tempLineW));
						if(tempNum <2){
							addEffect(Effect.TYPE_DRAWLINE,p0X,p0Y);
							addEffect(Effect.TYPE_DRAWLINE, p1X, p1Y);
						}else
						for(int i = 0 ;i<tempNum;i++){
							addEffect(Effect.TYPE_DRAWLINE,p0X,p0Y+(p0Y>p1Y?-i*scaleSzieY(tempLineW):i*scaleSzieY(tempLineW)));
						}
					}else{
						tempNum = (int) (Math.abs(p0X-p1X)/scaleSzieX(tempLineW));
						if(tempNum<2){
							addEffect(Effect.TYPE_DRAWLINE,p0X,p0Y);
							addEffect(Effect.TYPE_DRAWLINE, p1X, p1Y);
						}
						for(int i = 0 ;i<tempNum;i++){
							addEffect(Effect.TYPE_DRAWLINE, p0X+(p0X>p1X?-i*scaleSzieX(tempLineW):i*scaleSzieX(tempLineW)), p0Y);
						}
					}

				}
				{
					int tempNum = 0;
					if(Math.abs(p1X-p2X_)<Math.abs(p1Y-p2Y_)){//垂直
						tempNum = (int) (Math.abs(p1Y-p2Y_)/scaleSzieY(tempLineW));
						if(tempNum <2){
							addEffect(Effect.TYPE_DRAWLINE,p1X,p1Y);
							addEffect(Effect.TYPE_DRAWLINE, p2X_, p2Y_);
						}else
						for(int i = 0 ;i<tempNum;i++){
							addEffect(Effect.TYPE_DRAWLINE,p1X,p1Y+(p1Y>p2Y_?-i*scaleSzieY(tempLineW):i*scaleSzieY(tempLineW)));
						}
					}else{
						tempNum = (int) (Math.abs(p1X-p2X_)/scaleSzieX(tempLineW));
						if(tempNum<2){
							addEffect(Effect.TYPE_DRAWLINE,p1X,p1Y);
							addEffect(Effect.TYPE_DRAWLINE, p2X_, p2Y_);
						}
						for(int i = 0 ;i<tempNum;i++){
							addEffect(Effect.TYPE_DRAWLINE, p1X+(p1X>p2X_?-i*scaleSzieX(tempLineW):i*scaleSzieX(tempLineW)), p1Y);
						}
					}
				}
				{
					int tempNum = 0;
					if(Math.abs(p2X_-p3X)<Math.abs(p2Y_-p3Y)){//垂直
						tempNum = (int) (Math.abs(p2Y_-p3Y)/scaleSzieY(tempLineW));
						if(tempNum <2){
							addEffect(Effect.TYPE_DRAWLINE,p2X_,p2Y_);
							addEffect(Effect.TYPE_DRAWLINE, p3X, p3Y);
							break;
						}
						for(int i = 0 ;i<tempNum;i++){
							addEffect(Effect.TYPE_DRAWLINE,p2X_,p2Y_+(p2Y_>p3Y?-i*scaleSzieY(tempLineW):i*scaleSzieY(tempLineW)));
						}
					}else{
						tempNum = (int) (Math.abs(p2X_-p3X)/scaleSzieX(tempLineW));
						if(tempNum<2){
							addEffect(Effect.TYPE_DRAWLINE,p2X_,p2Y_);
							addEffect(Effect.TYPE_DRAWLINE, p3X, p3Y);
						}
						for(int i = 0 ;i<tempNum;i++){
							addEffect(Effect.TYPE_DRAWLINE, p2X_+(p2X_>p3X?-i*scaleSzieX(tempLineW):i*scaleSzieX(tempLineW)), p2Y_);
						}
					}
				}
				break;
			}
		}
	}

	/**
	 * Only clearing the item-card kind 0 triggers an event, each with chance 1 in 5: the dark
	 * overlay, the tapping hazard, the numbers hazard, a random item at the cleared cell or three
	 * extra pairs.
	 */
	private void getItemCard(int x,int y){//随机触发干扰或获得道具
		if(clearCardIndex==0){
		switch(nextInt(5)){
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
			addRandomItem(x,y);
			break;
		case 4:
			addTrouble_addCard(3);
			break;
		}
		}
	}
	/**
	 * Grants one of the four items with equal chance, shows a pick-up effect at the cell and saves
	 * at once.
	 */
	private void addRandomItem(int i,int j){
		switch(nextInt(4)){
		case 0:
			itemShuaxinNum ++;
			addEffect(Effect.TYPE_GETITEM_SHUAXIN, i*width+cardX-iconWidth+iconPx, j*height+iconHeight+cardY+iconPy);
			try {
				save_PlayerData();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 1://炸弹
			itemBoomNum ++;
			addEffect(Effect.TYPE_GETITEM_BOOM, i*width+cardX-iconWidth+iconPx, j*height+iconHeight+cardY+iconPy);
			try {
				save_PlayerData();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 2:
			itemChakanNum ++;
			addEffect(Effect.TYPE_GETITEM_CHAKAN, i*width+cardX-iconWidth+iconPx, j*height+iconHeight+cardY+iconPy);

			try {
				save_PlayerData();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 3:
			itemTimeNum ++;
			addEffect(Effect.TYPE_GETITEM_TIME, i*width+cardX-iconWidth+iconPx, j*height+iconHeight+cardY+iconPy);
			try {
				save_PlayerData();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	/**
	 *
	 * @param numAdd 增加卡片数量
	 */
	private void addTrouble_addCard(int numAdd){
		addCard(numAdd);
	}
	/**
	 * Adds num pairs of random kinds to empty interior cells, stopping once no interior cell is
	 * empty. Cells are drawn from rows 1 to 7 and columns 1 to 10, the interior of the 9 by 12
	 * padded board.
	 */
	private void addCard(int num){
		boolean isReturn;
		for(int aa=0;aa<num;aa++){
			isReturn = true;
			for(int i = 1;i<row-1;i++){
				for(int j = 1;j<col-1;j++){
					if(map[i][j]==-1){
						isReturn= false;
					}
				}
			}
			if(isReturn)return;
			// 卡牌2的索引
			int tempIselectIndex=nextInt(7)+1;
			int tempJselectIndex=nextInt(10)+1;
			while(map[tempIselectIndex][tempJselectIndex]!=-1){//无值则循环
				tempIselectIndex=nextInt(7)+1;
				tempJselectIndex=nextInt(10)+1;
			}

			//set 卡牌2的值
			map[tempIselectIndex][tempJselectIndex]=nextInt(picCount);

			//放到 东西的地方也变成这个数
			int tempI=nextInt(7)+1,tempJ=nextInt(10)+1;
			// Redraws until the second cell is empty and differs from the first.
			while(tempI==tempIselectIndex&&tempJ==tempJselectIndex||map[tempI][tempJ]!=-1){
				tempI=nextInt(7)+1;
				tempJ=nextInt(10)+1;
			}
			System.out.println("卡片2原值:"+map[tempI][tempJ]);
			// The second cell copies the first cell's kind so the new cards form a pair.
			map[tempI][tempJ]=map[tempIselectIndex][tempJselectIndex];

			System.out.print("放入卡片2位置:tempI:"+tempI);
			System.out.print("\ttempJ:"+tempJ);
			System.out.println("\t值:"+map[tempI][tempJ]);
		}
	}
	/**
	 * Starts the numbers hazard: shows all five spots and deals each of 1 to 5 once, redrawing a
	 * value until it differs from every other slot.
	 */
	private void addTrouble_touchNumble(){
		for(int i = 0;i<isShowNumble.length;i++){
			isShowNumble[i] = true;
		}
		//触屏出数字
		isNumble = true;
		numbleTouchIndex = 0;
		touchNumble_num[0] = nextInt(5)+1;
		for(int i = 1;i<touchNumble_num.length;i++){
			boolean isContinue=true;
			while(isContinue){
				isContinue = false;
				touchNumble_num[i]=nextInt(5)+1;
				for(int j = 0;j<touchNumble_num.length;j++){
					if(i==j)continue;
					if(touchNumble_num[j]==touchNumble_num[i]){
						isContinue = true;
						break;
					}
				}
			}
		}

		for(int i= 0;i<touchNumble_num.length;i++){
			System.out.println("touchNumble_num:"+touchNumble_num[i]);
		}

	}
	/**
	 * Starts the tapping hazard: every press counts down from 20, and the 21st press ends it.
	 */
	private void addTrouble_mouse(){
		isMouse = true;
		mouseHitNum = 20;
	}
	/**
	 * Starts the dark overlay at its first colour step with the hand hint at its start point.
	 */
	private void addTrouble_blackScreen(){
		blackBgFrame = 0;
		isBlack = true;
		tempBlackScreenFrame = 0;
		blackScreenHandX = scaleSzieX(53);
		blackScreenHandY = scaleSzieY(434);
		blackScreenHandState = 0;
	}
	/**
	 *
	 * 画背景
	 */
	private void drawBg(){
		// Background chosen by initGame's selectBgIndex, 0 to 3.
		switch(selectBgIndex){
		case 0:
			drawMyImage(ImageName.IMG_GAMEBG0, 0, 0, 20, 0);
			break;
		case 1:
			drawMyImage(ImageName.IMG_GAMEBG1, 0, 0, 20, 0);
			break;
		case 2:
			drawMyImage(ImageName.IMG_GAMEBG2, 0, 0, 20, 0);
			break;
		case 3:
			drawMyImage(ImageName.IMG_GAMEBG3, 0, 0, 20, 0);
			break;
		}
	}

	/**
	 *
	 * 画游戏
	 */
	private void drawPlaying(){
		// Two passes: first every tile except the two selected cells, then those two with the
		// pulsing frame, so the selected ones draw on top.
		for(int i= 0;i<row;i++){//画未选中的卡片
			for(int j = 0;j<col;j++){
				if(map[i][j]>-1){
					if(curX==i&&curY==j){
						continue;
					}
					if(lastX==i&&lastY==j){
						continue;
					}
					// Stops drawing the rest of the board for this frame when a tile's kind is
					// beyond the kinds loaded for this board.
					if(map[i][j]>=selectCardBgImg.length){
						System.out.println("数租越界,1381行:"+map[i][j]);
						return;
					}
					drawImage(selectCardBgImg[map[i][j]][0], i*width+cardX-iconWidth+iconPx, j*height+iconHeight+cardY+iconPy, 3, 0);
					// tishiMap -1 marks the pair found by the hint item.
					if(tishiMap[i][j]==-1){
						drawMyImage(ImageName.IMG_CARD_CHAKAN, i*width+cardX-iconWidth+iconPx, j*height+iconHeight+cardY+iconPy, 3, 0);
					}
					drawImage(icons[map[i][j]][cardFrame[map[i][j]]],i*width+cardX-iconWidth, j*height+iconHeight+cardY, 20, 0);
					if(i==flashCardRow&&j==flashCardCol&&isCardFlash){
						drawMyImage(ImageName.IMG_CARD_SHANGUANG, i*width+cardX-iconWidth+iconPx, j*height+iconHeight+cardY+iconPy, 3, 0);
					}
				}
			}
		}
		for(int i= 0;i<row;i++){//画选中的卡片
			for(int j = 0;j<col;j++){
				if(map[i][j]>-1){
					if(curX!=i||curY!=j){
						if(lastX!=i||lastY!=j){
							continue;
						}
					}
					if(map[i][j]>=selectCardBgImg.length){
						System.out.println("数租越界,1405行:"+map[i][j]);
						return;
					}
					drawImage(selectCardBgImg[map[i][j]][selectCardFrame], i*width+cardX-iconWidth+iconPx, j*height+iconHeight+cardY+iconPy, 3, 0);
					if(tishiMap[i][j]==-1){
						drawMyImage(ImageName.IMG_CARD_CHAKAN, i*width+cardX-iconWidth+iconPx, j*height+iconHeight+cardY+iconPy, 3, 0);
					}
					drawImage(icons[map[i][j]][cardFrame[map[i][j]]],i*width+cardX-iconWidth, j*height+iconHeight+cardY, 20, 0);
					if(i==flashCardRow&&j==flashCardCol&&isCardFlash){
						drawMyImage(ImageName.IMG_CARD_SHANGUANG, i*width+cardX-iconWidth+iconPx, j*height+iconHeight+cardY+iconPy, 3, 0);
					}
				}
			}
		}
	}

	/**
	 *
	 * @return 游戏赢/输
	 */
	private boolean gameWin(){
		// True when no interior cell holds a tile; the padding ring is not checked.
		isWin = true;
		for(int i = 1;i<row-1;i++){
			for(int j = 1;j<col-1;j++){
				if(map[i][j]!=-1){
					isWin = false;
				}
			}
		}
		return isWin;
	}
	private void drawBG(){
	}

	/**
	 * HUD: gold, time and combo bars, target cards, pause button, the four item buttons with
	 * counts, and the level number.
	 */
	private void drawUI(){
		drawMyImage(ImageName.IMG_UI_GAME_UP, 0, 0, 20, 0);
		draw_numToImg(num_missionNumImg, myGold, scaleSzieX(66), scaleSzieY(18));
		Bitmap tempImg = getMyImage(ImageName.IMG_UI_TIME);
		// The time bar keeps the unused share of missionTime, e.g. useTimer 150 of 600 keeps 75 %
		// of its width; the combo bar below shrinks the same way over 40 tenths.
		float tempFloat = (missionTime-useTimer*1f)/missionTime;
		drawImage(tempImg, 0, 0, ui_time_w*1f*tempFloat, ui_time_h*1f, scaleSzieX(27), scaleSzieY(61), 20, 0);
		Bitmap tempImg_ = getMyImage(ImageName.IMG_UI_COMBO_TIME);
		tempFloat = (40-comboUseTimer*1f)/40;
		drawImage(tempImg_, 0, 0, ui_combotime_w*1f*tempFloat, ui_combotime_h*1f, scaleSzieX(392), scaleSzieY(66), 20, 0);
		drawMissionCard();
		drawMyImage(ImageName.IMG_UI_PAUSE, scaleSzieX(432), scaleSzieY(27), 3, 0);
		if(!isTouchRefresh){
			drawMyImage(ImageName.IMG_UI_ITEM_REFRESH0, scaleSzieX(180), scaleSzieY(818), 3, 0);
		}else{
			drawMyImage(ImageName.IMG_UI_ITEM_REFRESH1, scaleSzieX(180), scaleSzieY(818), 3, 0);
		}
		draw_numToImg(num_shopNeedMoneyImg, itemShuaxinNum, scaleSzieX(200), scaleSzieY(785));
		if(!isTouchBoom){
			drawMyImage(ImageName.IMG_UI_ITEM_BOOM0, scaleSzieX(260), scaleSzieY(818), 3, 0);
		}else{
			drawMyImage(ImageName.IMG_UI_ITEM_BOOM1, scaleSzieX(260), scaleSzieY(818), 3, 0);
		}
		draw_numToImg(num_shopNeedMoneyImg, itemBoomNum, scaleSzieX(277), scaleSzieY(785));
		if(!isTouchFangda){
			drawMyImage(ImageName.IMG_UI_ITEM_FANGDA0, scaleSzieX(340), scaleSzieY(818), 3, 0);
		}else{
			drawMyImage(ImageName.IMG_UI_ITEM_FANGDA1, scaleSzieX(340), scaleSzieY(818), 3, 0);
		}
		draw_numToImg(num_shopNeedMoneyImg, itemChakanNum, scaleSzieX(362), scaleSzieY(785));
		if(!isTouchTime){
			drawMyImage(ImageName.IMG_UI_ITEM_TIME0, scaleSzieX(420), scaleSzieY(818), 3, 0);
		}else{
			drawMyImage(ImageName.IMG_UI_ITEM_TIME1, scaleSzieX(420), scaleSzieY(818), 3, 0);
		}
		draw_numToImg(num_shopNeedMoneyImg, itemTimeNum, scaleSzieX(435), scaleSzieY(785));
		drawMyImage(ImageName.IMG_MISSION_NUM,scaleSzieX(5), scaleSzieY(800), 20, 0);
		draw_numToImg(num_missionNumImg, guankaSelectindex+1, scaleSzieX(92), scaleSzieY(803));
	}

	/**
	 * Target cards along the top 60 units apart, done ones framed, with a banner once all three
	 * are done.
	 */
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
		if (comboNum > 1) {
			drawMyImage(ImageName.IMG_COMBO, SCREEN_WIDTH - comboX + scaleSzieX(65), scaleSzieY(120), 20, 0);
			// Shown from the second match in a row; the banner slides in from the right by comboX,
			// and the number starts 45 units further left for each extra digit.
			float comboLeft = SCREEN_WIDTH - comboX;
			// 数字位数越多，起始位置越靠左
			draw_numToImg(num_comboImg, comboNum,
					scaleSzieX(65) + comboLeft - (comboNum > 99 ? scaleSzieX(135)
					: comboNum > 9 ? scaleSzieX(90) : scaleSzieX(45)), scaleSzieY(133));
		}
	}

	/**
	 * Called from drawLine once per match. An active flash card loses one life and disappears
	 * after three more matches, since addFlashCard starts it at 2. Gold then rises by the new
	 * combo count, e.g. 3 on the third match in a row, the combo clock restarts and, with no flash
	 * card active, a roll may place one.
	 */
	public void addCombo() {
		if (flashCardRow != -1 && flashCardCol != -1) {
			flashCardCanNum--;
			if (flashCardCanNum < 0) {
				flashCardCol = -1;
				flashCardRow = -1;
			}
		}
		comboNum++;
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
			// Random cells are redrawn until one holds a tile; the emptiness check above keeps
			// this loop from running on an empty board.
			flashCardCanNum = 2;
			flashCardRow = nextInt(row);
			flashCardCol = nextInt(col);
			while (map[flashCardRow][flashCardCol] == -1) {
				flashCardRow = nextInt(row);
				flashCardCol = nextInt(col);
			}
		}
	}

	private static void addGold(int num) {
		myGold += num;
	}

	/**
	 * comboNum / 10 capped at 5, e.g. 37 gives 3 and 80 gives 5.
	 */
	public static int getLootLevel() {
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
		drawOtherButtons();
	}

	/**
	 * Removes buttonMenu_more from the shared list before drawing, so that button is not drawn;
	 * touchMenu and touchStart still test it by its field.
	 */
	private void drawOtherButtons() {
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
		drawOtherButtons();
	}

	/**
	 * Runs once per frame: repaint, gameTimer, then image-freeing transitions that run even while
	 * paused, and last, only when not paused, the run step of the current state.
	 */
	@Override
	public void process() {
		repaint();
		gameTimer++;
		// 释放图片后切换状态
		switch (state) {
			case 49:
				clearPlayImg();
				cleanImage(Integer.valueOf(R.drawable.vivo_common_dlg_negative_btn_bg_p));
				setState(STATE_SHOP);
				break;
			case 50:
				clearShopImg();
				setState(lastState);
				break;
			case 51:
				clearShopImg();
				setState(STATE_DUIHUAN);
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
				setState(STATE_SHOP_PAYBOX);
				break;
			case 55:
				clearPayBoxImg();
				setState(STATE_DUIHUAN_READY);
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
					setState(STATE_START_LOAD_LOGO0);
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
					// Until the countdown has shown all frames only runReady runs, so runTime does
					// not check the clock yet.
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
					// Frees every image and both shared vectors before the round loads.
					clearAll();
					setState(STATE_PLAY_LOAD);
					break;
				case 18:
					runReturnMenu();
					break;
				case 19:
					System.out.println("\u786e\u5b9a\u8fd4\u56de");
					clearAll();
					isPause = false;
					isNotEnoughMoney = false;
					setState(STATE_RETURN_MENU);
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
					setState(STATE_SELECT_BG_LOAD);
					break;
				case 35:
					runGameWinReady();
					break;
				case 36:
					runGameMission();
					break;
				case 37:
					setState(STATE_GAMEMISSION_LOAD);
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
					setState(STATE_ZHAJINDAN);
					break;
				// Back from the egg screen: images are freed, initGame rebuilds the board, and the
				// win screen resumes at lastWinState. winstate is set after initGame because
				// initGame resets it to 0.
				case 48:
					cleanImageAll();
					initGame();
					setState(STATE_GAMEWIN);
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
		// The hammer steps every fourth frame and then holds its last frame; the chosen egg
		// likewise steps every fourth frame, and once it holds its last frame calcJindanItem is
		// called on every such frame, with isZhadanCalc keeping the roll to one.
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
	 * isZhadanCalc limits the roll to once per egg screen. The prize index 0 to 15 credits one
	 * zodiac card or one item in the order of jindanItemImg, and the result is saved.
	 */
	private void calcJindanItem() {
		int chance = 100;
		if (!isZhadanCalc) {
			isZhadanCalc = true;
			// 已购买游戏时70%概率出物品，否则必出
			if (nextInt(100) < (buyGame != 0 ? 70 : chance)) {
				sound_play(R.string.vivo_permission_get_accounts);
				isZhadanShowItem = true;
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
				try {
					save_PlayerData();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Requests the title and menu images, then rebuilds the title screen through enterStart.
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

	/**
	 * Lowers the game-over panel by 50 scaled units a frame and switches to the interactive
	 * game-over state once it reaches 0.
	 */
	private void runGameOverReady() {
		gameOverY += scaleSzieY(50);
		if (gameOverY > 0) {
			gameOverY = 0;
			setState(STATE_GAMEOVER);
		}
	}

	private void runShop() {}

	private void runSelectBg_load() {}

	private void runGamemission_load() {}

	private void runGameMission() {}

	/**
	 * Raises the banner 35 units a frame; on arrival calcGameWin awards the stars and the win
	 * sequence starts.
	 */
	private void runGameWinReady() {
		if (gameTimer % 4 == 0) {
			gamewinFrame++;
			gamewinFrame %= gamewinImg.length;
		}
		gamewinY -= scaleSzieY(35);
		if (gamewinY < 0) {
			gamewinY = 0;
			calcGameWin();
			setState(STATE_GAMEWIN);
		}
		runEffect();
		runCombo();
	}

	private void runPlayReady() {}

	/**
	 * One icon step every fifth frame, wrapping over all 20 entries.
	 */
	private void runShopIcon() {
		if (gameTimer % 5 == 0) {
			shopIconFrame++;
			shopIconFrame %= shopIconImg.length;
		}
	}

	private void runSelectBg() {}

	private void runGamePass() {}

	/**
	 * Frees everything and shows the level screen.
	 */
	private void runReturnSelectMission() {
		clearAll();
		setState(STATE_SELECT_MISSION);
	}

	private void runReturnSelectMissionReady() {
		setState(STATE_RETURNSELECTMISSION);
	}

	private void runGameOver() {}

/*=================功能方法=================*/

    private void runGameWin() {
        if (gameTimer % 4 == 0) {
            gamewinFrame++;
            gamewinFrame %= gamewinImg.length;
        }
        // Frames each step waits before moving on.
        int playspeed = 20;

        // Each step waits more than 20 frames and moves on, adding star effects and sounds. Step 0
        // branches on isWinStar: both extra stars go 40 to 47 and then the egg screen, saving 52;
        // only the time star goes 1, 2, 3, 30, 31, 51, 101; only the card star 10 to 16 then 104;
        // neither 20 to 23, 50, 100. The end steps show the menu buttons.
        switch (winstate) {
            case 0:
                if (++gameWinWaitTimer > playspeed) {
                    addEffect(Effect.TYPE_GAMEWINSTAR_SMALL, scaleSzieX(82), scaleSzieY(306));
                    gameWinWaitTimer = 0;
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
                    addEffect(Effect.TYPE_GAMEWINSTAR_SMALL, scaleSzieX(83), scaleSzieY(364));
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
                    addEffect(Effect.TYPE_GAMEWINSTAR_SMALL, scaleSzieX(83), scaleSzieY(427));
                    gameWinWaitTimer = 0;
                    winstate = 14;
                }
                break;
            case 14:
                if (++gameWinWaitTimer > playspeed) {
                    sound_play(R.string.vivo_apk_install_update_ok);
                    addEffect(Effect.TYPE_GAMEWINSTAR_BIG, scaleSzieX(123), scaleSzieY(508));
                    gameWinWaitTimer = 0;
                    winstate = 15;
                }
                break;
            case 15:
                if (++gameWinWaitTimer > playspeed) {
                    sound_play(R.string.vivo_apk_install_version);
                    addEffect(Effect.TYPE_GAMEWINSTAR_BIG, scaleSzieX(233), scaleSzieY(508));
                    gameWinWaitTimer = 0;
                    winstate = 16;
                }
                break;
            case 16:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    // Without the full game, finishing level index 1 in mode 0 detours to the egg
                    // screen first; the break leaves winstate unchanged, and process case 48 later
                    // restores it from lastWinState.
                    if (buyGame == 0) {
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
                    addEffect(Effect.TYPE_GAMEWINSTAR_BIG, scaleSzieX(123), scaleSzieY(508));
                    sound_play(R.string.vivo_apk_install_update_ok);
                    winstate = 50;
                }
                break;
            case 30:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    sound_play(R.string.vivo_apk_install_update_ok);
                    addEffect(Effect.TYPE_GAMEWINSTAR_BIG, scaleSzieX(123), scaleSzieY(508));
                    winstate = 31;
                }
                break;
            case 31:
                if (++gameWinWaitTimer > playspeed) {
                    sound_play(R.string.vivo_apk_install_version);
                    addEffect(Effect.TYPE_GAMEWINSTAR_BIG, scaleSzieX(233), scaleSzieY(508));
                    gameWinWaitTimer = 0;
                    if (buyGame == 0) {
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
                    addEffect(Effect.TYPE_GAMEWINSTAR_SMALL, scaleSzieX(83), scaleSzieY(364));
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
                    addEffect(Effect.TYPE_GAMEWINSTAR_SMALL, scaleSzieX(83), scaleSzieY(427));
                    winstate = 44;
                }
                break;
            case 44:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    addEffect(Effect.TYPE_GAMEWINSTAR_BIG, scaleSzieX(123), scaleSzieY(508));
                    sound_play(R.string.vivo_apk_install_update_ok);
                    winstate = 45;
                }
                break;
            case 45:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    addEffect(Effect.TYPE_GAMEWINSTAR_BIG, scaleSzieX(233), scaleSzieY(508));
                    sound_play(R.string.vivo_apk_install_version);
                    winstate = 46;
                }
                break;
            case 46:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    sound_play(R.string.vivo_initing_message);
                    addEffect(Effect.TYPE_GAMEWINSTAR_BIG, scaleSzieX(346), scaleSzieY(508));
                    winstate = 47;
                }
                break;
            case 47:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    lastWinState = 52;
                    enterZhajindan();
                }
                break;

            case 50:
                if (++gameWinWaitTimer > playspeed) {
                    gameWinWaitTimer = 0;
                    if (buyGame == 0) {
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
            // Reached only from the egg screen after the three-star path; moves straight to the
            // final step 102.
            case 52:
                gameWinWaitTimer = 0;
                winstate = 102;
                break;
            default:
                break;
        }
        // Effects, target cards and the combo banner keep animating behind the panel.
        runEffect();
        runMissionCard();
        runCombo();
    }

    /**
     * The egg screen is entered through its one-frame loading state 47.
     */
    private void enterZhajindan() {
        setState(STATE_ZHAJINDAN_READY);
    }
    private void calcScore() {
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

    /**
     * Advances the countdown every fourth frame; when it reaches the last frame startTimer is
     * reset, so the round clock starts as the countdown ends.
     */
    private void runReady() {
        if (gameTimer % 4 == 0 && readyFrame < readyImg.length) {
            readyFrame++;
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
        // Only a win on the newest unlocked level unlocks another, e.g. with guankaNum 3, winning
        // index 2 raises it to 4 while index 1 changes nothing. Level index 1 unlocks only once
        // the game is bought, and at the cap of 20 the gold goes to the ranking instead. Progress
        // is saved either way.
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
                if (guankaNum[gameMod] < 20) {
                    guankaNum[gameMod]++;
                } else { //第20关计算排名
                    calcRank();
                }
            }

        }
        try {
            save_PlayerData();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void enterTiaozhanMod() {
    }


    /**
     * Requests the menu images while the first logo shows and moves to the second logo once timer
     * passes 50.
     */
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

        if (timer > 50) {
            setState(STATE_START_LOAD_LOGO1);
            timer = 0;
        } else {
            timer++;
        }
    }

    /**
     * Requests the button and title images, then opens the title screen in the same call.
     */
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
        setState(STATE_START);
    }


    /**
     * Rebuilds vecButtons with the title buttons, starts the looping title music, switches to
     * STATE_START, and builds the help image at twice the size of its source before freeing the
     * source.
     */
    private void enterStart() {
        System.out.println("进入游戏开始界面");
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
        setState(STATE_START);
        helpImg = createZoomBitMap(getImage(R.drawable.vivo_common_dialog_delete_selector), 2, 2);



        cleanImage(R.drawable.vivo_common_dialog_delete_selector);

    }

    /**
     * Replaces the title buttons with the mode buttons; touchMenu tests each by its field.
     */
    private void enterMenu() {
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
        setState(STATE_MENU);
    }

    /**
     * 游戏进行
     */
    private void runPlay() {
        // Per-frame play: effects, combo clock, tile animation, HUD blink and the time limit, then
        // the mode's win check and the hazard animations.
        runEffect();
        runCombo();
        runCard();

        runUI();

        runTime();
        switch (gameMod) {
            case 0:
            case 1:
                // A cleared board counts only with no hazard active, so clearing the last pair
                // during a hazard waits for it to end.
                if (gameWin() && !isTrouble()) {
                    music_play(R.string.vivo_permission_deny_cancel, false);
                    unLockMission();
                    setState(STATE_GAMEWIN_READY);
                    System.out.println("普通胜利");
                }
                break;
            // Endless mode stays in play: a cleared board gives back 20 s of clock, with
            // startTimer capped at now, and a new random board is built in place.
            case 2:
                if (gameWin() && !isTrouble()) {
                    startTimer += 20000;
                    if ((System.currentTimeMillis() - startTimer) < 0) {
                        startTimer = System.currentTimeMillis();
                    }
                    System.out.println("无尽胜利");

                    guankaSelectindex = nextInt(20);
                    wujinSelect = nextInt(2);
                    isMissCardComplete = false;
                    missCardFrame = new int[3];

                    // The builders add two padding rows and columns, so the base size must be
                    // reset before each build.
                    row = 7;
                    col = 10;

                    if (wujinSelect == 0) {
                        initMigongMod();
                    } else {
                        initMofangMod();
                    }
                }
                break;
        }
        runBlackScreen();
        runMouse();
    }

    /**
     * Counts down the one-frame hit highlight after a press.
     */
    private void runMouse() {
        if (mouseHitStateTimer > 0) {
            mouseHitStateTimer--;
        }
    }
    /**
     * Hand hint legs: right and slightly up, back left and down, right again, then it restarts at
     * its first point.
     */
    private void runBlackScreen() {
        if (isBlack) {
            switch (blackScreenHandState) {
                case 0:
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
        // useTimer is tenths of a second since startTimer; passing missionTime loses the round,
        // e.g. after 600 tenths (60 s) in mode 0, freeing images and starting the game-over slide.
        if (!isPause) {
            useTimer = (System.currentTimeMillis() - startTimer) / 100;
            if (useTimer > missionTime) {
                isLoose = true;
                clearPlayImg_loss();
                setState(STATE_GAMEOVER_READY);
                music_play(R.string.vivo_apk_download_title, false);
            }
            if (isTimeOverMusic) {
                isTimeOverMusic = false;
                System.out.println("useTimer:" + useTimer);
                if (useTimer > missionTime / 4) {
                    music_play(R.string.vivo_load_failed, true);
                }
            }
        }
    }





    /**
     * Frees countdown and hazard images when the round is lost.
     */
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

        System.gc();
    }

    /**
     * The selected frame pulses every second frame, and every sixth frame each kind steps its own
     * frames, wrapping at its frame count.
     */
    private void runCard() {
        if (gameTimer % 2 == 0) {
            selectCardFrame++;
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
        // The banner slides in 30 units a frame until comboW. While not paused the combo ends once
        // more than 40 tenths pass since the last match.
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
                if (comboUseTimer > 40) {//时间失效，连击消失
                    lossCombo();
                }
            }
        } else {
            // While paused, the paused span so far moves startTimer forward, so it is not counted.
            startTimer += System.currentTimeMillis() - pauseTimer;
            pauseTimer = System.currentTimeMillis();
        }
    }


    /**
     * Ends the combo: count, banner flag and slide offset reset.
     */
    public static void lossCombo() {
        comboNum = 0;
        isCombo = false;
        comboX = 0;
    }

    /**
     * One star for winning, one more when useTimer is at most half of missionTime and one for
     * completed target cards; only a better total replaces gameWinStar. timeRemaining is the
     * remaining percentage capped at 99, e.g. 150 of 600 used gives 75.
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

    /**
     * The run's gold replaces rank_list[4] only when larger, the list is re-sorted, and the gold
     * resets to 0 before saving.
     */
    private static void calcRank() {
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


    /**
     * Target-card animation plus the flash-card blink every fourth frame.
     */
    private void runUI() {
        runMissionCard();
        if (gameTimer % 4 == 0) {
            isCardFlash = !isCardFlash;
        }
    }//按钮集合

	/**
	 * Steps each target card's frames every sixth frame.
	 */
	private void runMissionCard(){
		//目标卡片动画
		if(gameTimer%6 == 0){
			for(int i = 0 ; i < missCardFrame.length ; i ++){
				missCardFrame[i] ++;
				missCardFrame[i] %= missionCard[i].length;
			}
		}
		
		
	}
	
	/**
	 * Drops finished effects first, then runs the rest once.
	 */
	private void runEffect(){
		//移除已结束的特效
		for(int i = 0 ; i < vecEffects.size() ; i ++){
			Effect effect = vecEffects.elementAt(i);
			if(effect.canRemove()){
				vecEffects.removeElementAt(i);
			}
		}
		
		for(int i = 0 ; i < vecEffects.size() ; i ++){
			Effect effect = vecEffects.elementAt(i);
			effect.run();
		}
	}
	
	private void runCG() {
		
	}

	/*
	 * 加载游戏资源
	 */
	private void runPlay_load(){
		//加载游戏资源
		getMyImage(ImageName.IMG_UI_GAME_UP);
		// Every round image is requested in this one call, so the loading screen lasts a single
		// frame before enterPlay switches to play.
		getMyImage(ImageName.IMG_UI_COMBO_TIME);
		getMyImage(ImageName.IMG_UI_ITEM_BOOM0);           //道具
		getMyImage(ImageName.IMG_UI_ITEM_BOOM1);
		getMyImage(ImageName.IMG_UI_ITEM_FANGDA0);
		getMyImage(ImageName.IMG_UI_ITEM_FANGDA1);
		getMyImage(ImageName.IMG_UI_ITEM_REFRESH0);
		getMyImage(ImageName.IMG_UI_ITEM_REFRESH1);
		getMyImage(ImageName.IMG_UI_ITEM_TIME0);
		getMyImage(ImageName.IMG_UI_ITEM_TIME1);
		getMyImage(ImageName.IMG_UI_MISSION_OVER);           //已完成任务
		getMyImage(ImageName.IMG_UI_MISSION_PLAYING);           //未完成任务
		getMyImage(ImageName.IMG_UI_PAUSE);           //暂停图片
		getMyImage(ImageName.IMG_UI_PAUSE_SHOP0);           //暂停图片里面的小商店
		getMyImage(ImageName.IMG_UI_PAUSE_SHOP1);
		getMyImage(ImageName.IMG_UI_PAUSEBG);           //暂停背景
		getMyImage(ImageName.IMG_UI_RESUME);           //恢复游戏
		getMyImage(ImageName.IMG_UI_TIME);           //时间框
		
		getMyImage(ImageName.IMG_BUTTON_NO0);             //取消
		getMyImage(ImageName.IMG_BUTTON_NO1);
		getMyImage(ImageName.IMG_BUTTON_YES0);             //确定
		getMyImage(ImageName.IMG_BUTTON_YES1);
		getMyImage(ImageName.IMG_BUTTON_RESUME0);             //继续
		getMyImage(ImageName.IMG_BUTTON_RESUME1);
		getMyImage(ImageName.IMG_BUTTON_RETRY0);             //重试
		getMyImage(ImageName.IMG_BUTTON_RETRY1);
		getMyImage(ImageName.IMG_BUTTON_RETURNMENU0);             //返回菜单
		getMyImage(ImageName.IMG_BUTTON_RETURNMENU1);
		getMyImage(ImageName.IMG_RETURN_EXIT);             //退出游戏
		
		
		getMyImage(ImageName.IMG_GAMEWIN_STAR_BIG0);        //通关大星星
		getMyImage(ImageName.IMG_GAMEWIN_STAR_BIG1);
		getMyImage(ImageName.IMG_GAMEWIN_STAR_BIG2);
		getMyImage(ImageName.IMG_GAMEWIN_STAR_BIG3);
		getMyImage(ImageName.IMG_GAMEWIN_STAR_BIG4);
		getMyImage(ImageName.IMG_GAMEWIN_STAR_BIG5);
		getMyImage(ImageName.IMG_GAMEWIN_STAR_SMALL0);        //通关小星星
		getMyImage(ImageName.IMG_GAMEWIN_STAR_SMALL1);
		getMyImage(ImageName.IMG_GAMEWIN_STAR_SMALL2);
		getMyImage(ImageName.IMG_GAMEWIN_STAR_SMALL3);
		getMyImage(ImageName.IMG_GAMEWIN_STAR_SMALL4);
		getMyImage(ImageName.IMG_GAMEWIN_STAR_SMALL5);
		getMyImage(ImageName.IMG_GAMEWIN0);        //通关
		getMyImage(ImageName.IMG_GAMEWIN1);
		getMyImage(ImageName.IMG_GETALLSTAR);        //星级评价
		getMyImage(ImageName.IMG_GETTWOSTAR);
		getMyImage(ImageName.IMG_GETONESTAR);
		getMyImage(ImageName.IMG_STAR_ONE);
		getMyImage(ImageName.IMG_STAR_TOW);
		
		
		//连击数字
		getMyImage(ImageName.IMG_NUM_COMBO_NUM0);

		getMyImage(ImageName.IMG_NUM_COMBO_NUM1);
		getMyImage(ImageName.IMG_NUM_COMBO_NUM2);
		getMyImage(ImageName.IMG_NUM_COMBO_NUM3);
		getMyImage(ImageName.IMG_NUM_COMBO_NUM4);
		getMyImage(ImageName.IMG_NUM_COMBO_NUM5);
		getMyImage(ImageName.IMG_NUM_COMBO_NUM6);
		getMyImage(ImageName.IMG_NUM_COMBO_NUM7);
		getMyImage(ImageName.IMG_NUM_COMBO_NUM8);
		getMyImage(ImageName.IMG_NUM_COMBO_NUM9);
		
		getMyImage(ImageName.IMG_NUM_GAMEWIN_NUM0);        //通关数字
		getMyImage(ImageName.IMG_NUM_GAMEWIN_NUM1);
		getMyImage(ImageName.IMG_NUM_GAMEWIN_NUM2);
		getMyImage(ImageName.IMG_NUM_GAMEWIN_NUM3);
		getMyImage(ImageName.IMG_NUM_GAMEWIN_NUM4);
		getMyImage(ImageName.IMG_NUM_GAMEWIN_NUM5);
		getMyImage(ImageName.IMG_NUM_GAMEWIN_NUM6);
		getMyImage(ImageName.IMG_NUM_GAMEWIN_NUM7);
		getMyImage(ImageName.IMG_NUM_GAMEWIN_NUM8);
		getMyImage(ImageName.IMG_NUM_GAMEWIN_NUM9);
		
		//事件
		getMyImage(ImageName.IMG_BLACKSCREEN);             //断电
		getMyImage(ImageName.IMG_BLACKSCREEN_INFO);
		
		getMyImage(ImageName.IMG_HAND0);                   //老鼠移动的手
		
		
		getMyImage(ImageName.IMG_NUMBLE0);                           //晕眩
		getMyImage(ImageName.IMG_NUMBLE1);
		getMyImage(ImageName.IMG_NUMBLE2);
		getMyImage(ImageName.IMG_NUMBLE3);
		getMyImage(ImageName.IMG_NUMBLE4);
		getMyImage(ImageName.IMG_NUMBLE_ARC0);                           //晕眩光圈
		getMyImage(ImageName.IMG_NUMBLE_ARC1);
		getMyImage(ImageName.IMG_NUMBLE_ARC2);
		getMyImage(ImageName.IMG_NUMBLE_ARC3);
		getMyImage(ImageName.IMG_NUMBLE_INFO);                           //晕眩感叹号
		
		getMyImage(ImageName.IMG_READY0);                  //开局ready
		getMyImage(ImageName.IMG_READY1);                  //开局ready
		getMyImage(ImageName.IMG_READY2);    //开局ready
		getMyImage(ImageName.IMG_READY3);    //开局ready

		getMyImage(ImageName.IMG_READY5);    //开局ready
		getMyImage(ImageName.IMG_READY6);    //开局ready
		getMyImage(ImageName.IMG_READY7);    //开局ready
		getMyImage(ImageName.IMG_READY8);    //开局ready


		
		//特效
		loadEffect();
		
		//进入玩的状态
		enterPlay();
	}
	
	
	/**
	 * 加载特效
	 */
	private void loadEffect(){
		// Card explosion and smoke frames used by the match and dark-overlay effects.
		getMyImage(ImageName.IMG_EFFECT_CARDBOOM0);
		getMyImage(ImageName.IMG_EFFECT_CARDBOOM1);
		getMyImage(ImageName.IMG_EFFECT_CARDBOOM2);
		getMyImage(ImageName.IMG_EFFECT_CARDBOOM3);
		getMyImage(ImageName.IMG_EFFECT_CARDBOOM4);
		getMyImage(ImageName.IMG_EFFECT_CARDBOOM5);

		getMyImage(ImageName.IMG_BLACKSMOKE0);
		getMyImage(ImageName.IMG_BLACKSMOKE1);
		getMyImage(ImageName.IMG_BLACKSMOKE2);
		getMyImage(ImageName.IMG_BLACKSMOKE3);




	}
	
	/**
	 * Static so process transitions can call it; frees all images through cleanImageAll and
	 * empties both vectors, so screens that use buttons must rebuild them.
	 */
	private static void clearAll(){
		System.out.println("清理全部");
		cleanImageAll();
		vecEffects.removeAllElements();
		vecButtons.removeAllElements();
		System.gc();
	}
	
	/**
	 * 进入游戏
	 */
	private void enterPlay(){
		// Frees the loading image, builds the round and starts play.
		cleanImage(R.drawable.vivo_common_dlg_negative_btn_bg_p);
		//初始化游戏
		initGame();
		sound_play(R.string.vivo_apk_install_msg);
		setState(STATE_PLAY);
	}
	

	
	private void initUI() {
	}
	private void gameOver() {
	}
	
	//游戏初始化
	private void initGame(){
		//炸弹动画信息
		initZhajindan();
		// Resets the round and builds the board. Order matters: init reads the HUD images, row and
		// col must be 7 and 10 before initMod because the builders add padding, and selectBgIndex
		// must be chosen before initMod because loadIcons picks the card frame from it.
		isTimeOverMusic = true;
		readyFrame = 0 ;
		
		initTrouble();
		//游戏初始化
		init();
		
		initGameWin();
		initFlashCard();
		isLoose = false;
		// The game-over panel starts half a screen above its place.
		gameOverY = -SCREEN_HEIGHT_H;
		
		// Set here and again when the countdown finishes.
		startTimer = System.currentTimeMillis();
		
		isLine = false; 
		isPause = false;

		isMissCardComplete = false;
		missCardFrame = new int[3];

		lossCombo();
		
		iconWidth = scaleSzieX(68);
		iconHeight = scaleSzieY(65);
		
		width = iconWidth;
		height = iconHeight;
		iconPx = iconWidth/2;
		iconPy = iconHeight/2;

		


		// Base play area; the builders pad it to 9 by 12.
		row = 7;
		col = 10;



		cardX = 0;
		cardY = 0;

		selectBgIndex = nextInt(4);
		initMod();
		isDrawPlaying = true;
	}

	//初始化炸弹和金蛋动画
	private void initZhajindan() {
		// Resets egg-screen frames and flags so each visit allows one press and one prize roll.
		chuiziFrame = 0;
		zhadanGetFrame = 0;
		jindan0Frame =0;
		jindan1Frame =0;
		jindan2Frame =0;
		jindan3Frame =0;

		isTouchZhadanReturn = false;
		isZhadanShowItem = false;//是否显示道具

		isZhadanCalc = false;//计算炸弹
		isShowChuizi = false;//是否显示锤子

		showChuiziIndex = 0;
	}

	//初始化模式选择
	private void initMod() {
		System.out.println("init gameMod:"+gameMod);
		// Mode 0 builds a maze board with 60 s, mode 1 a regular board with 120 s, mode 2 a random
		// level and board type with 120 s.
		switch (gameMod) {
		case 0:// 迷宫模式
			missionTime = 600.0F;
			initMigongMod();
			break;
		case 1:// 魔方模式
			missionTime = 1200.0F;
			initMofangMod();
			break;
		case 2:// 无尽模式
			guankaSelectindex = nextInt(20);
			wujinSelect = nextInt(2);
			missionTime = 1200.0F;
			if(wujinSelect == 0){
				initMigongMod();
			}else{
				initMofangMod();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Regular board: picCount from the level, shuffled pairs, fresh frame images with the old ones
	 * recycled first, background, targets and music. setRandomMission must follow loadIcons
	 * because it reads icons.
	 */
	private void initMofangMod() {
		picCount = (guankaSelectindex + 1) / 2 + 10;
		randomIcons();
		clearIcon();
		loadIcons();
		setRandomBg();
		setRandomMission();
		music_play(R.string.vivo_apk_install_failed, true);
	}
	/**
	 * Maze board, same steps as initMofangMod but laid out from the level's shape.
	 */
	private void initMigongMod() {
		picCount = (guankaSelectindex + 1) / 2 + 10;
		randomMigongIcons();
		clearIcon();
		loadIcons();
		setRandomBg();
		setRandomMission();
		music_play(R.string.vivo_apk_install_dlg_title, true);
	}
	
	/**
	 * Recycles every frame bitmap and drops the table; a bitmap already recycled through another
	 * slot is skipped by the isRecycled check.
	 */
	private void clearIcon() {
		if(icons != null){
			for (int i = 0; i < icons.length; i++) {
				for (int j = 0; j < icons[i].length; j++) {
					if (icons[i][j] != null) {
						if(!icons[i][j].isRecycled()){
							icons[i][j].recycle();
							icons[i][j] = null;
						}
					} 
				}
			}
			icons = null;
		}
	}

	/**
	 * 迷宫模式
	 */

	private void randomMigongIcons() {
		// Maze board: pads row and col by 2, marks all cells empty, then walks the level's shape
		// from Data.iconMap, transposed to [row][col]. Each open cell still empty gets the next
		// kind and a random other open empty cell gets the same kind, so tiles come in pairs.
		row += 2;
		col += 2;
		int temp = 0;
		int itemCardNum = 0;

		System.out.println("row:"+row);
		System.out.println("col:"+col);
		
		map = new int[row][col];
		tishiMap = new int[row][col];
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				map[i][j] = -1;
			}
		}
		
		// Shape for the level; a 1 marks a cell that receives a tile.
		int[][] iconMap = Data.iconMap[guankaSelectindex];
		
		iconMap = getArr_j_i(iconMap);
		
		int tempNum = 0;
		for (int i = 1; i < row-1; i++) {
			for (int j = 1; j < col-1; j++) {
				if (iconMap[i][j] == 1 && map[i][j] == -1) {
					tempNum ++;
					
					// Kind 0, the item card, is dealt only twice; later turns at kind 0 place kind
					// 1 and move the counter on to 2.
					if(temp == 0){
						if(itemCardNum < 2){
							map[i][j] = temp++;
							if (temp == picCount) {
								temp = 0;
							}
							itemCardNum ++;
						}else{
							temp++;
							map[i][j] = temp++;
							if (temp == picCount) {
								temp = 0;
							}
						}
					}else{
						map[i][j] = temp++;
						if (temp == picCount) {
							temp = 0;
						}
					}
					
					//为当前卡片随机找一个空位放置配对卡片
					int tempI = nextInt(9);
					int tempJ = nextInt(12);
					while (tempI == i && tempJ == j || iconMap[tempI][tempJ] == 0 || map[tempI][tempJ] != -1) {
						tempI = nextInt(9);
						tempJ = nextInt(12);
					}
					map[tempI][tempJ] = map[i][j];
				}
			}
		}

		System.out.println("一共有:"+tempNum+"组卡片。");

		
	}
	/**
	 * Returns the transpose, neworr[i][j] = arr[j][i]; an array of r rows and c columns becomes c
	 * rows and r columns.
	 */
	private int[][] getArr_j_i(int[][] arr){
		 
		 int[][] neworr = new int[arr[0].length][arr.length];
		 for(int i = 0; i < neworr.length; i++){
			 for(int j = 0; j < neworr[i].length; j++){
				 neworr[i][j] = arr[j][i];
			 }
		 }
		 
		return neworr;
	}
	
	
	/**
	 * No flash card at the start of a round.
	 */
	private void initFlashCard() {
		flashCardRow = -1;
		flashCardCol = -1;
	}

	/**
	 * Ends all three hazards at once.
	 */
	private void initTrouble() {
		isBlack = false;
		isMouse = false;
		isNumble = false;
	}

	/**
	 * Resets the win sequence to step 0 with no extra stars and the banner below the screen.
	 */
	private void initGameWin() {
		gameWinWaitTimer = 0;
		winstate = 0;
		isWin = false;
		isWinStar[0] = false;
		isWinStar[1] = false;
		gamewinY = SCREEN_HEIGHT;// 设定备份坐标
	}

	// 设定随机的目标卡片
	private void setRandomMission() {
		// Picks three different non-empty kinds from random cells. It reads icons, so it must run
		// after loadIcons, and the board must hold at least three kinds for the loops to finish.
		missionCardIndex = 0;
		missCardMap[0] = map[nextInt(map.length)][nextInt(map[0].length)];
		while (missCardMap[0] == -1) {
			missCardMap[0] = map[nextInt(map.length)][nextInt(map[0].length)];
		}
		
		missionCard[0] = icons[missCardMap[0]];
		missCardMap[1] = map[nextInt(map.length)][nextInt(map[0].length)];
		while (missCardMap[1] == missCardMap[0] || missCardMap[1] == -1) {
			missCardMap[1] = map[nextInt(map.length)][nextInt(map[0].length)];
		}
		missionCard[1] = icons[missCardMap[1]];
		missCardMap[2] = map[nextInt(map.length)][nextInt(map[0].length)];
		while (missCardMap[2] == missCardMap[0]
				|| missCardMap[2] == missCardMap[1] || missCardMap[2] == -1) {
			missCardMap[2] = map[nextInt(map.length)][nextInt(map[0].length)];
		}
		missionCard[2] = icons[missCardMap[2]];
	}

	//初始化图标 把背景动画加入图集
	private void loadIcons() {
		/**
		 * 选中卡片背景边框图
		 */
		selectCardBgImg = new Bitmap[picCount][3 * 2];
		
		// Builds per-kind tile frames, the card frame chosen by selectBgIndex and its six pulsing
		// scaled copies; cardFrame gets a fresh zeroed array.
		if(cardFrame != null){
			cardFrame = null;
		}
		cardFrame = new int[picCount];
		
		icons = new Bitmap[picCount][];
		for (int i = 0; i < picCount; i++) {
			// Each kind gets 2 to 9 frames of its first image then 2 to 9 of its second, so kinds
			// animate out of step.
			int state0Frame = nextInt(8)+2;
			int state1Frame = nextInt(8)+2;
			icons[i] = new Bitmap[state0Frame+state1Frame];
			
			// Mode 0, and endless with wujinSelect 0, use cardShuiguoAll; the rest use
			// cardDongwuAll. Row i holds kind i's two images, so picCount must stay within the 21
			// rows.
			switch (gameMod) {
			case 0:
				for(int j = 0 ; j < state0Frame;j ++){
					icons[i][j] = getMyImage(cardShuiguoAll[i][0]);
				}
				for(int j = state0Frame ; j < state0Frame+state1Frame;j ++){
					icons[i][j] = getMyImage(cardShuiguoAll[i][1]);
				}
				break;
			case 1:
				for(int j = 0 ; j < state0Frame;j ++){
					icons[i][j] = getMyImage(cardDongwuAll[i][0]);
				}
				for(int j = state0Frame ; j < state0Frame+state1Frame;j ++){
					icons[i][j] = getMyImage(cardDongwuAll[i][1]);
				}
				break;
			case 2:
				if(wujinSelect == 0){
					for(int j = 0 ; j < state0Frame;j ++){
						icons[i][j] = getMyImage(cardShuiguoAll[i][0]);
					}
					for(int j = state0Frame ; j < state0Frame+state1Frame;j ++){
						icons[i][j] = getMyImage(cardShuiguoAll[i][1]);
					}
				}else{
					for(int j = 0 ; j < state0Frame;j ++){
						icons[i][j] = getMyImage(cardDongwuAll[i][0]);
					}
					for(int j = state0Frame ; j < state0Frame+state1Frame;j ++){
						icons[i][j] = getMyImage(cardDongwuAll[i][1]);
					}
				}
				break;
			default:
				break;
			}
			// The card frame style follows the background chosen for the round.
			switch (selectBgIndex) {
			case 0:
				iconBg[i] = getMyImage(cardKuangImg[2]);
				break;
			case 1:
				iconBg[i] = getMyImage(cardKuangImg[1]);
				break;
			default:
				iconBg[i] = getMyImage(cardKuangImg[0]);
				break;
			}

			for (int j = 0; j < 3; j++) {
				selectCardBgImg[i][j] = createZoomBitMap(iconBg[i],
						1 + 0.066 * j, 1 + 0.066 * j);
			}
			for (int j = 3; j < 6; j++) {
				selectCardBgImg[i][j] = selectCardBgImg[i][5 - j];
			}
		}
		
		for(int i = 0 ; i < selectCardBgImg.length ; i ++){
			for(int j = 0 ; j < selectCardBgImg[i].length ; j ++){
				System.out.println("selectCardBgImg:"+selectCardBgImg[i][j]);
			}
		}
	}

	//设定随机背景
	private void setRandomBg() {
		
		// Frees all four backgrounds and requests only the chosen one.
		clearGamebg();
		
		switch (selectBgIndex) {
		case 0:
			getMyImage(ImageName.IMG_GAMEBG0);
			break;
		case 1:
			getMyImage(ImageName.IMG_GAMEBG1);
			break;
		case 2:
			getMyImage(ImageName.IMG_GAMEBG2);
			break;
		case 3:
			getMyImage(ImageName.IMG_GAMEBG3);
			break;
		default:
			break;
		}
		
		
	}

	/**
	 * Regular board: pads row and col by 2, sets the border to -1, fills each interior row two
	 * cells at a time with consecutive kinds, giving kind 0 to the first three pairs, then swaps
	 * cells at random. With 7 by 10 inside that is five pairs per row, 35 pairs in all.
	 */
	private void randomIcons() {
		int i, j;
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

		for (i = 1; i < row - 1; i++) {
			for (j = 1; j < col - 1; j += 2) {
				if (temp == 0) {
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

		// Swapping only rearranges values, so each kind's count stays even and every tile still
		// has a partner.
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
		setState(STATE_SELECT_MOD);
	}

	private void enterSelectBg() {
		setState(STATE_SELECT_BG);
		so.sx = 0;
	}

	private void runStart() {

	}

	/**
	 * Sends a touch to the handler for the current state; handlers treat type 0 as press, 1 as
	 * release and 2 as drag. States without a case ignore touches.
	 */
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
			// During the countdown the board ignores touches; while paused only the pause menu
			// responds.
			if (!isPause) {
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

	/**
	 * The return button acts only if both the press and the release fall within 40 units of it;
	 * the handlers below use the same press-then-release pattern.
	 */
	private void touchRank(int pointerAction, float x, float y) {
		switch (pointerAction) {
		case 0:
			if (Math.hypot(x - scaleSzieX(428), y - scaleSzieY(798)) < scaleSzieX(40)) {
				isTouchReturn = true;
			}
			break;

		case 1:
			if (isTouchReturn) {
				if (Math.hypot(x - scaleSzieX(428), y - scaleSzieY(798)) < scaleSzieX(40)) {
					setState(STATE_RETURNMENU_READY);
				}
			}
			isTouchReturn = false;
			break;
		}
	}

	/**
	 * Claiming needs the tier unclaimed and payRmb at its threshold. On success the flag is saved
	 * first and the items are added when the confirmation dialog is dismissed; otherwise the
	 * shortfall dialog opens.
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
					setState(STATE_SHOP_PAYBOX_EXIT);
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

	/**
	 * A press inside one of the four egg boxes picks that egg once. Returning from level index 1
	 * without the full game asks to buy it (code 31) with buyGameIndex 0 instead of leaving.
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

					if (guankaSelectindex == 1) {
						if (buyGame == 0) {
							buyGameIndex = 0;
							setGameMessage(31);
						} else {
							setState(STATE_EXITZHADAN_READY);
						}
					} else {
						setState(STATE_EXITZHADAN_READY);
					}

				}
			}
			isTouchZhadanReturn = false;
			break;
		}
	}

	/**
	 * Each exchange spends one of each of three cards for one item: shu, niu, hu for a hint; tu,
	 * long, she for a bomb; ma, yang, hou for a shuffle; ji, gou, zhu for time. The haveDuihuan
	 * test runs again on release, so counts do not go below zero here.
	 */
	private void touchDuihuan(int pointerAction, float x, float y) {
		switch (pointerAction) {
		case 0:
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
					setState(STATE_EXIT_DUIHUAN);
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

	/**
	 * Each haveDuihuan test reports whether at least one of every card in its group of three is
	 * held.
	 */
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

	/**
	 * Yes returns to the title; from game over (lastState 4) in mode 0 or 1 it also resets that
	 * mode to one unlocked level with no stars. The run's gold is then ranked and saved. No
	 * returns to lastState.
	 */
	private void touchReturnmenu_yes_no(int pointerAction, float x, float y) {
		switch (pointerAction) {
		case 0:
			if (Math.hypot(x - scaleSzieX(110), y - scaleSzieY(505)) < scaleSzieX(30)) {
				isTouchReturnmenuYes = true;
			} else if (Math.hypot(x - scaleSzieX(370), y - scaleSzieY(505)) < scaleSzieX(30)) {
				isTouchReturnmenuNo = true;
			}
			break;

		case 1:
			if (isTouchReturnmenuYes) {
				if (Math.hypot(x - scaleSzieX(110), y - scaleSzieY(505)) < scaleSzieX(30)) {
					setState(STATE_RETURNMENU_READY);

					isNotEnoughMoney = false;
					isPause = false;

					sound_play(R.string.vivo_permission_deny_title);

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
					setState(lastState);
				}
			}

			isTouchReturnmenuYes = false;
			isTouchReturnmenuNo = false;
			break;
		}
	}

	/**
	 * Below the last level index 19 it loads the next level in place; after it, it opens the
	 * return prompt as if from the win screen.
	 */
	private void nextMission() {
		if (guankaSelectindex < 19) {
			guankaSelectindex++;
			vecEffects.removeAllElements();
			setState(STATE_PLAY);
			initGame();
			sound_play(R.string.vivo_apk_install_msg);
		} else {
			lastState = 5;
			setState(STATE_RETURNMENU_YES_NO);
		}
	}

	/**
	 * Test screen: presses cycle testFrame, drags store the point per pointer id, releases clear
	 * the test flags.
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

	/**
	 * A press first dismisses the bought-card overlay. Slots form a three-column grid 140 by 170
	 * units apart; slots 5 to 7 open their reward box only while unclaimed, and the exchange
	 * button opens the exchange screen. Every event also goes to touchShopDown for the buy button.
	 */
	private void touchShop(int pointerAction, float x, float y) {
		switch (pointerAction) {
		case 0:
			if (isShowShopGem) {
				isShowShopGem = false;
				return;
			}
			for (int i = 0; i < 8; i++) {
				if (Math.hypot(x - (scaleSzieX(102) + scaleSzieX(140) * (i % 3)), y - (scaleSzieY(402) + scaleSzieY(170) * (i / 3))) < scaleSzieX(50)) {
					shopSelectIndex = i;

					switch (shopSelectIndex) {
					case 5:
						shopPayBoxIndex = 0;
						if (pay10 == 0) {
							setState(STATE_SHOP_PAYBOX_READY);
						}
						break;

					case 6:
						shopPayBoxIndex = 1;
						if (pay15 == 0) {
							setState(STATE_SHOP_PAYBOX_READY);
						}
						break;

					case 7:
						shopPayBoxIndex = 2;
						if (pay30 == 0) {
							setState(STATE_SHOP_PAYBOX_READY);
						}
						break;
					}
				}
			}

			if (Math.hypot(x - scaleSzieX(383), y - scaleSzieY(256)) < scaleSzieX(40)) {
				setState(STATE_DUIHUAN_READY);
			} else if (Math.hypot(x - scaleSzieX(433), y - scaleSzieY(804)) < scaleSzieX(40)) {
				isTouchShopReturn = true;
			}

			break;

		case 1:
			if (isTouchShopReturn) {
				if (Math.hypot(x - scaleSzieX(433), y - scaleSzieY(804)) < scaleSzieX(40)) {

					// Coming back to play (lastState 1) passes through STATE_EXITSHOP_READY, which
					// frees the shop images before restoring lastState.
					switch (lastState) {
					case 1:
						setState(STATE_EXITSHOP_READY);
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

		touchShopDown(pointerAction, x, y);
	}

	/**
	 * The buy button sends a code for the selected slot: 36 for a random card, handled by the
	 * activity, and 37 to 40 for slots 1 to 4, which initHandle shows as a toast.
	 */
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
	 * Purchase callbacks: each adds its price to payRmb, grants one item and saves.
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
	 * Random card purchase: picks one of 12, credits it, adds 1 to payRmb and shows the card
	 * overlay in the shop.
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

	/**
	 * Index 0 to 11 in the same zodiac order as addGem and calcJindanItem.
	 */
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


    private void touchSelectMission(int action, float pX, float pY) {

        switch (action) {
            case 0:
                for (int i = 0; i < 20; i++) {
                    if (guankaNum[gameMod] <= i)
                        break;
                    if (Math.hypot(
                            pX - (selectMissionstartX + (i % 4) * selectMissionxW),
                            pY - (selectMissionstartY + (i / 4) * selectMissionyH)) < scaleSzieX(25)) {
                        guankaSelectindex = i;
                        setState(STATE_PLAY_LOAD_READY);
                        sound_play(R.string.vivo_permission_deny_title);
                        return;
                    }
                }
                // 返回键
                if (Math.hypot(pX - scaleSzieX(430), pY - scaleSzieY(803)) < scaleSzieX(25))
                    setState(STATE_MENU);
                // 购买
                if (Math.hypot(pX - scaleSzieX(64), pY - scaleSzieY(806)) < scaleSzieX(25)) {
                    lastState = 14;
                    setState(STATE_DUIHUAN_READY);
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
        setState(STATE_SELECT_MISSION);
    }


    private void touchStartHelp(int action, float pX, float pY) {

    }


    private void touchHelp(int action, float pX, float pY) {
        switch (action) {
            case 1:
                setState(STATE_RETURNMENU_READY);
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
                setState(STATE_MENU);
                break;
            default:
                break;
        }
    }

    private void touchGameWin(int action, float pX, float pY) {
        switch (action) {
            case 0:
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
                        setState(STATE_RETURNMENU_YES_NO);
                    }
                }
                if (isTouchNextGuanka) {
                    if (Math.hypot(pX - scaleSzieX(348), pY - scaleSzieY(670)) < scaleSzieX(30)) {
                        // 下一关
                        nextMission();
                    }
                }
                isTouchNextGuanka = false;
                isTouchRetry = false;
                isTouchReturnMenu = false;
                break;
            default:
                break;
        }

    }

    private void touchGameOver(int action, float pX, float pY) {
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
                            setState(STATE_RETURNMENU_YES_NO);
                        }
                    }
                }
                isGameOverTouchRetry = false;
                isGameOverTouchPass = false;
                isGameOverTouchReturn = false;
                break;
            default:
                break;
        }
    }

    private void passMission() {
        gameWinStar[gameMod][guankaSelectindex] = 3;
        isMissCardComplete = true;
        useTimer = 0;
        unLockMission();
        calcGameWin();
        setState(STATE_GAMEWIN);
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
                        setState(STATE_RETURNMENU_YES_NO);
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
                        startTimer += (System.currentTimeMillis() - pauseTimer);
                    }
                }
                if (isTouchPauseShop) {
                    if (Math.hypot(pX - scaleSzieX(240), pY - scaleSzieY(535)) < scaleSzieX(35)) {
                        // 购买
                        lastState = 1;
                        setState(STATE_DUIHUAN_READY);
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

    private void retryGame() {
        vecEffects.removeAllElements();
        initGame();
        setState(STATE_PLAY);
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

    private void touchPlay(int action, float pX, float pY, int pointerNumber, int temp) {
        switch (action) {
            case 0:
                float ix = pX - cardX + iconWidth;
                float iy = pY - iconHeight - cardY;
                mouse_hitMouse();
                numble_touchNumble(pX, pY);
                if (!isTrouble()) {
                    // 暂停
                    if (Math.hypot(pX - scaleSzieX(432), pY - scaleSzieY(27)) < scaleSzieX(25)) {
                        // 游戏暂停
                        isPause = true;
                        pauseTimer = System.currentTimeMillis();
                        break;
                    }
                    touchPlayDown(action, pX, pY, ix, iy);
                }
                break;

            case 1:
                if (!isLine && !isTrouble()) {
                    ix = pX - cardX + iconWidth;
                    iy = pY - iconHeight - cardY;
                    if (ix < 0 || iy < 0) {
                        break;
                    }
                    lastX = curX;
                    lastY = curY;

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

    private void numble_touchNumble(float pX, float pY) {
        int numIndex = 0;
        if (Math.hypot(pX - scaleSzieX(350), pY - scaleSzieY(184)) < scaleSzieX(50)) {
            numIndex = 0;
            if (numbleTouchIndex == touchNumble_num[numIndex] - 1) {
                isShowNumble[numIndex] = false;
                numbleTouchIndex++;
                addEffect(Effect.TYPE_GAMEWINSTAR_BIGEFFECT, pX, pY);
                sound_play(R.string.vivo_apk_download_msg);
            }
        } else if (Math.hypot(pX - scaleSzieX(102), pY - scaleSzieY(328)) < scaleSzieX(50)) {
            numIndex = 1;
            if (numbleTouchIndex == touchNumble_num[numIndex] - 1) {
                isShowNumble[numIndex] = false;
                numbleTouchIndex++;
                addEffect(Effect.TYPE_GAMEWINSTAR_BIGEFFECT, pX, pY);
                sound_play(R.string.vivo_apk_download_msg);
            }
        } else if (Math.hypot(pX - scaleSzieX(338), pY - scaleSzieY(389)) < scaleSzieX(50)) {
            numIndex = 2;
            if (numbleTouchIndex == touchNumble_num[numIndex] - 1) {
                isShowNumble[numIndex] = false;
                numbleTouchIndex++;
                addEffect(Effect.TYPE_GAMEWINSTAR_BIGEFFECT, pX, pY);
                sound_play(R.string.vivo_apk_download_msg);
            }
        } else if (Math.hypot(pX - scaleSzieX(136), pY - scaleSzieY(584)) < scaleSzieX(50)) {
            numIndex = 3;
            if (numbleTouchIndex == touchNumble_num[numIndex] - 1) {
                isShowNumble[numIndex] = false;
                numbleTouchIndex++;
                addEffect(Effect.TYPE_GAMEWINSTAR_BIGEFFECT, pX, pY);
                sound_play(R.string.vivo_apk_download_msg);
            }
        } else if (Math.hypot(pX - scaleSzieX(377), pY - scaleSzieY(651)) < scaleSzieX(50)) {
            numIndex = 4;
            if (numbleTouchIndex == touchNumble_num[numIndex] - 1) {
                isShowNumble[numIndex] = false;
                numbleTouchIndex++;
                addEffect(Effect.TYPE_GAMEWINSTAR_BIGEFFECT, pX, pY);
                sound_play(R.string.vivo_apk_download_msg);
            }
        }

        if (numbleTouchIndex > 4) {
            isNumble = false;
        }
    }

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
        if (isBlack) {
            if (gameTimer % 4 == 0)
                sound_play(R.string.vivo_app_name);
            addEffect(Effect.TYPE_BLACKSMOKE, pX, pY);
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

    private void click(int touchType) {
        initTishi();
        p = new Point[2];
        p[0] = new Point(lastX, lastY);
        p[1] = new Point(curX, curY);
        if (checkLink(p[0], p[1])) {
            checkMission(lastX, lastY);
            checkFlashCard(lastX, lastY);
            addSmallTime();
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
        if (x == flashCardRow && y == flashCardCol) {
            flashCardRow = flashCardCol = -1;
            addGem(x, y);
            sound_play(R.string.vivo_apk_install_dlg_cancel_force);
        }

    }

    private void addGem(int x, int y) {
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
        addEffect(gemType, x * width + cardX - iconWidth + iconPx, y * height + iconHeight + cardY + iconPy);
        try {
            save_PlayerData();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void addCardBoom() {
        addEffect(Effect.TYPE_CARDBOOM, (curX - 1) * width + cardX + iconWidth / 2.0f,
                (curY + 1) * height + cardY + iconWidth / 2.0f);
        addEffect(Effect.TYPE_CARDBOOM, (lastX - 1) * width + cardX + iconWidth / 2.0f,
                (lastY + 1) * height + cardY + iconWidth / 2.0f);
    }

    // Advances the mission when the removed cards match missCardMap in order.
    private void checkMission(int i, int j) {
        if (isMissCardComplete) {
            return;
        }
        switch (missionCardIndex) {
            case 0:
                if (map[i][j] == missCardMap[0]) {
                    missionCardIndex = 1;
                }
                break;
            case 1:
                if (map[i][j] == missCardMap[1]) {
                    missionCardIndex = 2;
                } else {
                    missionCardIndex = 0;
                }
                break;
            case 2:
                if (map[i][j] == missCardMap[2]) {
                    isMissCardComplete = true;
                    sound_play(R.string.vivo_apk_install_ok);
                    missionCardIndex = 3;
                } else {
                    missionCardIndex = 0;
                }
                break;
            default:
                break;
        }
    }

    // Shuffles the board until at least one pair can be linked.
    private void checkDie(int touchType) {
        while (isDead() && !gameWin()) {
            rearrange();
        }
    }

    // Pulls tiles toward the empty cell from the nearer horizontal edge.
    private void horizonLoad(int i, int j) {
        if (map[i][j] != -1) {
            return;
        }
        if (i >= 1 && i < row / 2) {
            map[i][j] = map[i - 1][j];
            map[i - 1][j] = -1;
            horizonLoad(i - 1, j);
        } else if (i >= row / 2 && i < row - 1) {
            map[i][j] = map[i + 1][j];
            map[i + 1][j] = -1;
            horizonLoad(i + 1, j);
        }
    }

    // Pulls tiles toward the empty cell from the nearer vertical edge.
    private void verticalLoad(int i, int j) {
        if (map[i][j] != -1) {
            return;
        }
        if (j >= 1 && j < col / 2) {
            map[i][j] = map[i][j - 1];
            map[i][j - 1] = -1;
            verticalLoad(i, j - 1);
        } else if (j >= col / 2 && j < col - 1) {
            map[i][j] = map[i][j + 1];
            map[i][j + 1] = -1;
            verticalLoad(i, j + 1);
        }
    }

    private boolean checkLink(Point a, Point b) {
        if (map[a.x][a.y] != map[b.x][b.y] || (map[a.x][a.y] == -1 && map[b.x][b.y] == -1)) {
            return false;
        }
        if (a.x == b.x && horizon(a, b)) {
            return true;
        }
        if (a.y == b.y && vertical(a, b)) {
            return true;
        }
        if (oneCorner(a, b)) {
            return true;
        }
        return twoCorner(a, b);
    }

    private boolean horizon(Point a, Point b) {
        if (a.equals(b)) {
            return false;
        }
        int start = a.y <= b.y ? a.y : b.y;
        int end = a.y <= b.y ? b.y : a.y;
        for (int i = start + 1; i < end; i++) {
            if (map[a.x][i] != -1) {
                return false;
            }
        }
        p = new Point[]{a, b};
        lineType = 1;
        return true;
    }

    private boolean oneCorner(Point a, Point b) {
        Point c = new Point(a.x, b.y);
        Point d = new Point(b.x, a.y);
        boolean linked;
        if (map[c.x][c.y] == -1 && horizon(a, c) && vertical(b, c)) {
            linked = true;
            p = new Point[]{a, new Point(c.x, c.y), b};
            lineType = 2;
        } else if (map[d.x][d.y] == -1) {
            linked = vertical(a, d) && horizon(b, d);
            p = new Point[]{a, new Point(d.x, d.y), b};
            lineType = 2;
        } else {
            linked = false;
        }
        return linked;
    }

    private boolean twoCorner(Point a, Point b) {
        li = scan(a, b);
        if (!li.isEmpty()) {
            for (int index = 0; index < li.size(); index++) {
                Line line = li.get(index);
                if (line.direct == 1) {
                    if (vertical(a, line.a) && vertical(b, line.b)) {
                        p = new Point[]{a, line.a, line.b, b};
                        lineType = 3;
                        return true;
                    }
                } else if (horizon(a, line.a) && horizon(b, line.b)) {
                    p = new Point[]{a, line.a, line.b, b};
                    lineType = 3;
                    return true;
                }
            }
        }
        return false;
    }

    // Collects open straight segments through the rows/columns of a and b that could join them.
    private LinkedList<Line> scan(Point a, Point b) {
        li = new LinkedList<>();
        for (int j = a.y; j >= 0; j--) {
            if (map[a.x][j] == -1 && map[b.x][j] == -1 && vertical(new Point(a.x, j), new Point(b.x, j))) {
                li.add(new Line(0, new Point(a.x, j), new Point(b.x, j)));
            }
        }
        for (int j = a.y; j < col; j++) {
            if (map[a.x][j] == -1 && map[b.x][j] == -1 && vertical(new Point(a.x, j), new Point(b.x, j))) {
                li.add(new Line(0, new Point(a.x, j), new Point(b.x, j)));
            }
        }
        for (int i = a.x; i >= 0; i--) {
            if (map[i][a.y] == -1 && map[i][b.y] == -1 && horizon(new Point(i, a.y), new Point(i, b.y))) {
                li.add(new Line(1, new Point(i, a.y), new Point(i, b.y)));
            }
        }
        for (int i = a.x; i < row; i++) {
            if (map[i][a.y] == -1 && map[i][b.y] == -1 && horizon(new Point(i, a.y), new Point(i, b.y))) {
                li.add(new Line(1, new Point(i, a.y), new Point(i, b.y)));
            }
        }
        return li;
    }

    private boolean vertical(Point a, Point b) {
        if (a.equals(b)) {
            return false;
        }
        int start = a.x <= b.x ? a.x : b.x;
        int end = a.x <= b.x ? b.x : a.x;
        for (int i = start + 1; i < end; i++) {
            if (map[i][a.y] != -1) {
                return false;
            }
        }
        p = new Point[]{a, b};
        lineType = 1;
        return true;
    }

    // Randomly redistributes the remaining tiles over the occupied cells.
    private void rearrange() {
        List<Integer> temp = new ArrayList<>();
        for (int i = 1; i < row - 1; i++) {
            for (int j = 1; j < col - 1; j++) {
                if (map[i][j] != -1) {
                    temp.add(map[i][j]);
                }
            }
        }
        type.clear();
        Random random = new Random();
        for (int i = 0; i < temp.size(); i++) {
            type.add(temp.get(i));
        }
        temp.clear();
        for (int i = 1; i < row - 1; i++) {
            for (int j = 1; j < col - 1; j++) {
                if (map[i][j] != -1) {
                    int index = random.nextInt(type.size());
                    map[i][j] = type.get(index);
                    type.remove(index);
                }
            }
        }
    }

    private boolean isDead() {
        List<Point> ps = new ArrayList<>();
        Point[] p = new Point[2];
        for (int i = 1; i < this.row - 1; i++) {
            for (int j = 1; j < this.col - 1; j++) {
                if (this.map[i][j] != -1) {
                    ps.add(new Point(i, j));
                }
            }
        }
        if (ps == null) {
            return false;
        }
        int start = 0;
        Iterator<Point> it = ps.iterator();
        while (it.hasNext()) {
            System.out.println("isDied,死循环");
            p[0] = it.next();
            for (int k = start; k < ps.size(); k++) {
                p[1] = ps.get(k);
                if (checkLink(p[0], p[1])) {
                    this.isLine = false;
                    return false;
                }
            }
            start++;
        }
        return true;
    }

    private void touchMenu(int e_action, float x, float y) {
        boolean z = false;
        switch (e_action) {
            case 0:
                buttonTouch_all(x, y);
                if (Math.hypot(x - scaleSzieX(55.0f), y - scaleSzieY(55.0f)) < scaleSzieX(35.0f)) {
                    this.lastState = state;
                    setState(STATE_DUIHUAN_READY);
                    return;
                }
                if (Math.hypot(x - scaleSzieX(54.0f), y - scaleSzieY(791.0f)) < scaleSzieX(30.0f)) {
                    if (!isShengyinOpen) {
                        z = true;
                    }
                    setShengyin(z);
                    return;
                }
                if (x > scaleSzieX(214.0f) && y > scaleSzieY(753.0f) && x < scaleSzieX(280.0f)) {
                    setState(STATE_RANK);
                    return;
                }
                return;
            case 1:
                if (this.buttonMenu_migong.isTouch(x, y)) {
                    setState(STATE_SELECT_MISSION);
                    gameMod = 0;
                    sound_play(R.string.vivo_permission_deny_title);
                }
                if (this.buttonMenu_mofang.isTouch(x, y)) {
                    setState(STATE_SELECT_MISSION);
                    gameMod = 1;
                    sound_play(R.string.vivo_permission_deny_title);
                }
                if (this.buttonMenu_wujing.isTouch(x, y)) {
                    setState(STATE_PLAY_LOAD_READY);
                    gameMod = 2;
                    sound_play(R.string.vivo_permission_deny_title);
                }
                if (this.buttonMenu_more.isTouch(x, y)) {
                    MyActivity.context.openHttp_WWW();
                    sound_play(R.string.vivo_permission_deny_title);
                }
                if (this.buttonMenu_about.isTouch(x, y)) {
                    this.lastState = state;
                    setState(STATE_ABOUT);
                    sound_play(R.string.vivo_permission_deny_title);
                }
                if (this.buttonMenu_help.isTouch(x, y)) {
                    setState(STATE_HELP);
                    sound_play(R.string.vivo_permission_deny_title);
                }
                buttonRelease_all();
                return;
            default:
                return;
        }
    }

    private void buttonRelease_all() {
        for (int i = 0; i < vecButtons.size(); i++) {
            vecButtons.elementAt(i).releaseButton();
        }
    }

    private void buttonTouch_all(float x, float y) {
        vecButtons.removeElement(this.buttonMenu_more);
        for (int i = 0; i < vecButtons.size(); i++) {
            MyButton button = vecButtons.elementAt(i);
            button.touch(x, y);
            button.isTouch();
        }
    }

    private void touchStart(int e_action, float x, float y) {
        switch (e_action) {
            case 0:
                buttonTouch_all(x, y);
                if (Math.hypot(x - scaleSzieX(54.0f), y - scaleSzieY(791.0f)) < scaleSzieX(30.0f)) {
                    setShengyin(!isShengyinOpen);
                    return;
                }
                if (x <= scaleSzieX(214.0f) || y <= scaleSzieY(753.0f) || x >= scaleSzieX(280.0f)) {
                    return;
                }
                setState(STATE_RANK);
                return;
            case 1:
                if (this.buttonMenu_start.isTouch(x, y)) {
                    enterMenu();
                    sound_play(R.string.vivo_permission_deny_title);
                }
                if (this.buttonMenu_more.isTouch(x, y)) {
                    MyActivity.context.openHttp_WWW();
                    sound_play(R.string.vivo_permission_deny_title);
                }
                if (this.buttonMenu_about.isTouch(x, y)) {
                    this.lastState = state;
                    setState(STATE_ABOUT);
                    sound_play(R.string.vivo_permission_deny_title);
                }
                if (this.buttonMenu_help.isTouch(x, y)) {
                    setState(STATE_HELP);
                    sound_play(R.string.vivo_permission_deny_title);
                }
                buttonRelease_all();
                return;
            case 2:
                dropWater(x, y, 20, 60);
                return;
            default:
                return;
        }
    }

    @Override
    public void callPause() {
    }

    @Override
    public void callResume() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (state) {
            case -1:
                if (keyCode != 4) {
                    return false;
                }
                MyActivity.context.exit();
                return false;
            case 0:
                if (keyCode != 4) {
                    return false;
                }
                enterStart();
                return false;
            case 1:
                if (!isPause) {
                    if (keyCode != 4) {
                        return false;
                    }
                    pauseTimer = System.currentTimeMillis();
                    startTimer += System.currentTimeMillis() - pauseTimer;
                    isPause = true;
                    return false;
                } else if (keyCode != 4) {
                    return false;
                } else {
                    isPause = false;
                    startTimer += System.currentTimeMillis() - pauseTimer;
                    return false;
                }
            case 3:
            case 12:
                if (keyCode != 4) {
                    return false;
                }
                MyActivity.context.exit();
                return false;
            case 4:
                if (keyCode != 4) {
                    return false;
                }
                this.lastState = 4;
                setState(STATE_RETURNMENU_YES_NO);
                return false;
            case 5:
                if (keyCode != 4) {
                    return false;
                }
                this.lastState = 5;
                setState(STATE_RETURNMENU_YES_NO);
                return false;
            case 6:
            case 9:
            case 15:
                if (keyCode != 4) {
                    return false;
                }
                setState(this.lastState);
                return false;
            case 7:
                if (keyCode != 4) {
                    return false;
                }
                setState(STATE_RETURNMENU_READY);
                return false;
            case 13:
                if (keyCode != 4) {
                    return false;
                }
                reTurnMenu();
                return false;
            case 14:
                if (keyCode != 4) {
                    return false;
                }
                setState(STATE_MENU);
                return false;
            case 16:
                if (keyCode != 4) {
                    return false;
                }
                switch (this.lastState) {
                    case 1:
                        setState(STATE_EXITSHOP_READY);
                        return false;
                    default:
                        setState(this.lastState);
                        return false;
                }
            case 20:
                if (keyCode != 4) {
                    return false;
                }
                setState(STATE_RETURNSELECTMISSIONREADY);
                return false;
            case 21:
                if (keyCode != 4) {
                    return false;
                }
                reTurnMenu();
                return false;
            case 27:
            case 36:
                if (keyCode != 4) {
                    return false;
                }
                reTurnMenu();
                return false;
            case 45:
                if (keyCode != 4) {
                    return false;
                }
                setState(STATE_EXIT_DUIHUAN);
                return false;
            case 53:
                if (keyCode != 4) {
                    return false;
                }
                setState(STATE_SHOP_PAYBOX_EXIT);
                return false;
            case 56:
                if (keyCode != 4) {
                    return false;
                }
                setState(STATE_RETURNMENU_READY);
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (state) {
            case 1:
                if (!isPause) {
                    return false;
                }
                switch (event.getAction()) {
                    default:
                        return false;
                }
            default:
                return false;
        }
    }

    private void reTurnMenu() {
        new AlertDialog.Builder(MyActivity.context).setMessage("是否返回主菜单?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                STPlay.setState(STATE_RETURNMENU_READY);
            }
        }).setNegativeButton("取消", null).show();
    }

    public static void setErrorMessage(String error) {
        errorMessage = error;
        Message message = new Message();
        message.what = 10;
        handler.sendMessage(message);
    }

    private void errorReport() {
        new AlertDialog.Builder(MyActivity.context).setMessage("游戏出现错误，错误代码块：" + errorMessage).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
            }
        }).show();
    }

    private void z_message_noMoney() {
        new AlertDialog.Builder(MyActivity.context).setMessage("金币不足,需要" + this.buyNeedGold + "金币!").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
            }
        }).show();
    }

    private void z_message_gameerr() {
        new AlertDialog.Builder(MyActivity.context).setMessage("非法操作，游戏将自动关闭！").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
            }
        }).show();
    }

    protected void message_needbuyGame() {
        new AlertDialog.Builder(MyActivity.context).setMessage("此模式需激活游戏后才可开启。").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
            }
        }).show();
    }

    protected void canntPass() {
        new AlertDialog.Builder(MyActivity.context).setMessage("无尽模式不可以使用这个功能。").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
            }
        }).show();
    }

    private void message_paybox_get() {
        new AlertDialog.Builder(MyActivity.context).setMessage("领取成功!").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                STPlay.setState(STATE_SHOP_PAYBOX_EXIT);
                switch (STPlay.this.shopPayBoxIndex) {
                    case 0:
                        itemBoomNum += 2;
                        itemChakanNum += 2;
                        itemShuaxinNum += 2;
                        itemTimeNum += 2;
                        break;
                    case 1:
                        itemBoomNum += 3;
                        itemChakanNum += 3;
                        itemShuaxinNum += 3;
                        itemTimeNum += 3;
                        break;
                    case 2:
                        itemBoomNum += 8;
                        itemChakanNum += 8;
                        itemShuaxinNum += 8;
                        itemTimeNum += 8;
                        break;
                }
                try {
                    STPlay.save_PlayerData();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).show();
    }

    private void message_paybox_notEnough() {
        int needPay = 0;
        switch (shopPayBoxIndex) {
            case 0:
                needPay = 10 - payRmb;
                break;
            case 1:
                needPay = 15 - payRmb;
                break;
            case 2:
                needPay = 30 - payRmb;
                break;
        }
        new AlertDialog.Builder(MyActivity.context).setMessage("领取失败,您还需要消费" + needPay + "元。").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
            }
        }).show();
    }

    public static void gamePause() {
        sound_open(false);
        music_open(false);
        if (state == 1) {
            pauseTimer = System.currentTimeMillis();
            startTimer += System.currentTimeMillis() - pauseTimer;
            isPause = true;
        }
    }

    public static void gameResume() {
        setShengyin(isShengyinOpen);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        zx = event.values[0];
        zy = event.values[1];
        zz = event.values[2];
        canCtrl();
    }

    private boolean canCtrl() {
        return isCanCtrl;
    }

    public static void setCanCtrl(boolean can) {
        isCanCtrl = can;
    }

    public static void setGameMessage(int message) {
        Message msg = new Message();
        msg.what = message;
        handler.sendMessage(msg);
    }

	public static void addScore(int num) {
	}

	public static void setShock_small_lr() {
		ShockSmall_LR_Timer = 6;
	}

	private void runShock() {
		if (ShockSmall_LR_Timer > 0) {
			ShockSmall_LR_Timer--;
			// The offset jitters by one step per frame and reverses once past ±2 scaled units. It
			// resets to 0 on the frame the timer hits zero, after that frame's step.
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
			if (ShockSmall_LR_Timer == 0) {
				shockX = 0;
				shockY = 0;
			}
		}
		if (ShockSmall_lrud_timer > 0) {
			ShockSmall_lrud_timer--;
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
			if (ShockSmall_lrud_timer == 0) {
				shockX = 0;
				shockY = 0;
			}
		}

		if (Shock_lrud_timer > 0) {
			Shock_lrud_timer--;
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
			if (Shock_lrud_timer == 0) {
				shockX = 0;
				shockY = 0;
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
			guankaNum[gameMod]++;
			setState(STATE_EXITZHADAN_READY);
			break;
		case 1:
			setState(STATE_PLAY_LOAD_READY);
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
		setState(STATE_RETURNMENU_READY);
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

	private void autoLine() {
		isCheckMap = true;
		while (isDead()) {
			rearrange();
		}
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
						mRedrawHandler.sleep(500);
					}
				}
			}
		}
	}

	private void getItemAutoCard(int x, int y) {
		if (map[curX][curY] == 0) {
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
		for (int i = m_width, len = m_width * (m_height - 1); i < len; i++) {
			m_buf2[i] = (short) (((m_buf1[i - 1] + m_buf1[i + 1]
					+ m_buf1[i - m_width] + m_buf1[i + m_width]) >> 1) - m_buf2[i]);

			m_buf2[i] -= m_buf2[i] >> 5;
		}

		short[] pTemp = m_buf1;
		m_buf1 = m_buf2;
		m_buf2 = pTemp;
	}

	private void rippleRender() {

		for (int i = 1, i_width = m_width, t; i < m_height - 1; i++) {
			for (int j = 0; j < m_width; j++, i_width++) {
				t = (m_buf1[i_width - m_width] - m_buf1[i_width + m_width]);
				int offset = (m_buf1[i_width - 1] - m_buf1[i_width + 1])
						+ t * m_width;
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
		if ((x + stoneSize <= m_width) && (y + stoneSize <= m_height)
				&& (x - stoneSize >= 0) && (y - stoneSize >= 0)) {
			// squared radius of the stone
			int value = stoneSize * stoneSize;

			for (i = (x - stoneSize); i < (x + stoneSize); i++) {
				for (j = (y - stoneSize); j < (y + stoneSize); j++) {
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

	@Override
	public void pay_retry() {
		vecEffects.removeAllElements();

		initGame();
		setState(STATE_PLAY);
		sound_play(R.string.vivo_apk_install_msg);
	}

	@Override
	public void pay_passMission() {
		passMission();
	}

	class RefreshHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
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
			while (isDead() && !gameWin()) {
				rearrange();
				sound_play(R.string.vivo_logining_message);//切换图片
			}
		}

		public void sleep(long delayMillis) {
			this.removeMessages(0);
			sendMessageDelayed(obtainMessage(0), delayMillis);
		}

	}
	
}
