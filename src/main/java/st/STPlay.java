package st;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import com.wt.chllk.MyKeyListener;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import wt.Effect;
import wt.MyButton;

public class STPlay extends State implements MyKeyListener, SensorEventListener{
	
	/**
	 * State codes are compared as bytes, so each value in these groups must stay distinct and
	 * inside -128..127. STATE_OPTION further down shares the same space.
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
	
	public final static byte
		STATE_PLAY = 1,
		STATE_PLAY_LOAD = 2;
	
	public final static byte
		STATE_BAR = 20,               //加载读条画面
		STATE_PLAY_LOAD_READY = 17,
		STATE_GAMEOVER = 4,
		STATE_GAMEWIN = 5,
		STATE_WIN_OVER = 21;
		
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
	 * The GAMEMOD_ values are the codes stored in gameMod.
	 */
	private static final int GAMEMOD_MIGONG = 0;
	
	private static final int GAMEMOD_MOFANG = 1;
	
	private static final int GAMEMOD_WUJING = 2;
	
	/**
	 * iSBUY_GOLD and iSBUY_GEM are byte codes meant for isBuyState and lastBuyState.
	 */
	private static final byte iSBUY_GOLD = 0; //是开始购买金币
	
	private static final byte iSBUY_GEM = 1;	//是开始购买宝石
	
	private static byte lastBuyState;
	
	private static byte isBuyState;
	
	private static byte buyType;
	
	
	private int timeRemaining;
	
	/**
	 * Kept as a float so that time arithmetic done with it stays in floating point.
	 */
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
	
	private short[] m_buf1, m_buf2;
	
	/**由高度和宽度得出长宽比例*/
	private float width, height;
	private boolean videoAdFalg;
	   
    /**
     * Static, so the current state is shared by every STPlay instance and outlives any one of
     * them.
     */
    private static byte state;
    
    private byte logoIndex;
    
    private byte logoRate;
    
    private static int gameMod;
    
    private static final byte BUY_TYPE_WEAPONNUM = 0;
    
    public static int gameTimer;
    
	private byte lastState;
	
	private int winstate;
	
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
	 * These counters are static and start from the values written here. Every instance reads and
	 * writes the same totals.
	 */
	public static int myGold = 0;
	public static int myGem = 0; //宝石
	public static int itemShuaxinNum = 1;
	public static int itemBoomNum = 1;
	public static int itemChakanNum = 1;
	public static int itemTimeNum = 1;
	
	/**
	 * Holds two entries, each starting at 1.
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
	
	public static int payRmb = 0;
	public static int pay10 = 0;
	public static int pay15 = 0;
	public static int pay30 = 0;
	
	/**
	 * Fixed at five entries, all zero until filled.
	 */
	public static int[] rank_list = new int[5];
	
	public static int mission_bgNum = 1;
	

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
	
	private boolean isCardFlash;
	private int flashCardRow;
	private int flashCardCol;
	
	/**地图矩阵*/
	private int[][] map;
	/**触摸到第几个数字*/
	private int numbleTouchIndex;
	
	public static final byte SCREEN_ROW = 14; //竖屏是竖屏的列
	
	private Point[] p;
	
	/**
	 * 提示线集合 
	 */
	LinkedList<Line> li;
	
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
	
	private boolean isDrawLine;
	
	private boolean isDrawPlaying;
	
	/**
	 * 移动屏幕的X坐标
	 */
	public static float screenMoveX;
	
	private float screenMoveY;
	
	private float screenMoveSpeedX;
	
	
	/**屏幕滑动操作****************************************/
	SlidingOperation so;
	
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
	
	private int lastX;
	private int lastY;
	
	private boolean isLoose;
	
	/**
	 * Blank finals: every constructor has to assign V_LINE, H_LINE, ONE_C_LINE, TWO_C_LINE and
	 * ADDITEM_COMBO exactly once, or the class will not compile.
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
	
	public int lineType;
	
	public static final int POWER_NEED_FIRE = 5;
	
	public static final int ITEM_CARD_NUM = 3;
	
	public int picCount ;
	
	/***音效*********************************/
	private static boolean isSoundOpen = true; 
	
	private static boolean isShengyinOpen;
	
	private int missionTimer;
	
	private float missionTime;
	
	private int missionCardIndex;
	
	private boolean isTouchBoom;
	
	private int boomP0X;
	private int boomP0Y;
	private int boomP1X;
	private int boomP1Y;
	
	private int baozhaFrame;
	
	public static int missionIndex;
	
	private static int shopGemIndex;
	
	private static boolean isShowShopGem;//记录是否显示输入框
	
	private static long useTimer;
	
	/**
	 * 数字是否可以选择的标志*/
	private boolean[] isShowNumble;
	
	private int[] touchNumble_num;
	
	private int blackBgFrame;
	private boolean isBlack;
	private int[] blackBgColor;
	
	private float tempBlackScreenFrame;
	
	/*****************************游戏结束所用到的变量*************************/
	/**游戏gameover界面时间*/
	private int gameWinWaitTimer;
	
	private boolean isTouchNextGuanka;
	
	private float weaponX;
	private float weaponY;
	
	private boolean isShowChuizi;
	private int showChuiziIndex;
	
	private final int ADDITEM_COMBO;
	
	/**点击事件的集合*/
	private static Vector<MyButton> vecButtons = new Vector<MyButton>();
	
	/**特效的集合*/
	private static Vector<Effect> vecEffects = new Vector<Effect>();
	
	/**
	 * Starts as the text "3".
	 */
	private static String desc = "3";
	
	private static long startTimer;
	private static long pauseTimer;
	
	private static boolean isPause; //暂停
	
	/**是否是连击状态*/
	private static boolean isCombo;
	
	public static final float COMBO_TIME = 40;

	private static long comboStartTimer;
	private static long comboUseTimer;
	
	private float selectItemY;
	private float selectItemX;
	
	private static int comboTimer = 0;
	
	private static int comboNum = 0;//当前连击数
	
	private static float comboX;
	
	private float comboW;
	
	private float zx;
	private float zy;
	private float zz;
	
	private float iconWidth;
	private float iconHeight;
	
	/**精灵下面法力的背景*/
	private Bitmap[] iconBg;
	
	/**图片左上角所在的X坐标*/
	private float iconPx ;
	/**图片左上角所在的Y坐标*/
	private float iconPy ;
	
	private Bitmap[][] icons;

	
	private static int temp_gold;
	private static int temp_gem;
	
	private int demo_index;//演示模式用到

	public static final int  Ad_Banner = 1;//1
	public static final int Ad_Pause = 2;//2					

	public static final int Ad_GOver = 3;//3
	public static final int Ad_Reward = 4;
	public static final int Ad_Splash = 5;

	/**
	 * These ID strings are placeholder text and carry no real identifiers.
	 */
	static final String Ad_SplashAdID  ="YOUR_SPLASH_AD_ID";
	private static final String Ad_BannerAdID = "YOUR_BANNER_AD_ID";
	private static final String Ad_IntersitialAdID = "YOUR_INTERSTITIAL_AD_ID";
	private static final String Ad_NativeAdID = "YOUR_NATIVE_AD_ID";
	private static final String Ad_VideoAdID = "YOUR_VIDEO_AD_ID";
	
	private static boolean isMusicOpen = true;
	
	private boolean isTimeOverMusic;
	
	/**
	 * Two rows of twenty entries, all zero at start and shared statically.
	 */
	public static int gameWinStar[][] = new int[2][20];
	
	private boolean[] isWinStar;
	
	public static int buyDLC_MIGONG = 0;
	public static int buyDLC_WUJIN = 0;
	
	public final static byte STATE_OPTION = 8;
	private boolean isGameOverTouchRetry;
	private boolean isGameOverTouchReturn;
	private boolean isGameOverTouchPass;
	private boolean isGameWinTouchReturnMenu;

	private int blackScreenHandState;
	private float blackScreenHandX;
	private float blackScreenHandY;
	
	/*********震屏*******/
	private static int ShockSmall_LR_Timer;
	private static int ShockSmall_lrud_timer;
	private static float Shock_lrud_power;
	private static int Shock_lrud_timer;
	private static float shockX;
	private static float shockY;
	private boolean isShockMoveDown;
	private boolean isShockMoveRight;
	
	/*********界面动画帧和坐标*******/
	private int cardFrame[];
	private float cardX;
	private float cardY;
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
	private Bitmap[][] selectCardBgImg;
	private int tempSelectIndex;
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
	private int[] missCardFrame;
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
	private boolean isTouchReturnmenuYse;
	private boolean isTouchSelectBg;
	private boolean isTouchShopReturn;
	private boolean isTouchTime;
	
	/*********商店与兑换*******/
	private int buyNeedGold;
	private boolean isNotEnoughMoney;
	private int shopIconFrame;
	private int shopPayBoxIndex;
	private int shopSelectFrame;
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
	
	int timer;
	
	private Handler handler;
	
	private RefreshHandler mRedrawHandler;
	
	private boolean m_isRunning;
	
	private boolean m_isRain;
	
	private String loadStr;
	
	/*********重力感应*******/
	private SensorManager sensorMgr;
	private Sensor sensor;
	
	private Paint paint;

	/**后退时候的消息*/

	public static final byte MESSAGE_EXIT = 0;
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
			
	
	public static int buyGame ;
	
	public static int buyGameIndex;
	

	private static String errorMessage ;
	
	
	/**
	 * Inner, non-static class: each Point is tied to the STPlay that created it, and isOut reads
	 * that instance's current row and col.
	 */
	class Point{  
		  
		public int x;  
	    public int y;  
	    public Point(int x,int y){  
	        this.x=x;  
	        this.y=y;  
	    }  
	    /**
	     * This overloads equals(Point) and does not override Object.equals, and there is no
	     * hashCode. Collections such as LinkedList.contains or HashSet therefore compare Points by
	     * identity. Only a direct call with a Point-typed argument uses this field comparison. A
	     * null argument throws NullPointerException.
	     */
	    public boolean equals(Point p){  
	        return p.x==this.x &&p.y==this.y;  
	    }
	    /**
	     * Bounds are inclusive at both ends: x may run from 0 to row and y from 0 to col, so row +
	     * 1 by col + 1 positions count as inside. For example, with row = 14, x = 14 is inside and
	     * x = 15 is out. Note that x is checked against row and y against col.
	     */
	    public boolean isOut(){
	    	if( x < 0 || x > STPlay.this.row || y < 0 || y > STPlay.this.col) return true;
	       return  false;
	    }
	}
	
	/**
	 * Inner class tied to the enclosing STPlay. It pairs a direction value with two endpoints.
	 */
	class Line{  
	    
		/**
		 * Leaves direct at 0 and both endpoints null, so callers must set a and b before reading
		 * them.
		 */
		public Line(){
			
		} 
		
		/**方向*/
	    public int direct;  
		  
	    public STPlay.Point a;  
	    public STPlay.Point b;  
	    /**
	     * Stores the given Points by reference. Later changes to a or b show through this Line.
	     */
	    public Line(int direct,STPlay.Point a,STPlay.Point b){  
	    	this.direct = direct;
	        this.a=a;  
	        this.b=b;  
	    }  
	}
	
}
