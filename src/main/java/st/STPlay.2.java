package st;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import com.wt.chllk.MyActivity;
import com.wt.chllk.MyKeyListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import wt.ImageName;

public class STPlay extends State implements MyKeyListener,SensorEventListener{
	
	private static long comboUseTimer;
	private static float soPosW ;
	private static String desc;
	private float ui_combotime_h;
	private float ui_combotime_w;
	private float ui_time_h;
	private float ui_time_w;
	private boolean videoAdFalg;	//视频广告播放标志，false->没有播放，true->播放中
	private final int ADDITEM_COMBO;	//COMBO时加分道具值
	private int curX;
	private int curY;
	private int lastX;
	private int lastY;
	public int picCount;
	public int lineType;
	public final int V_LINE;
	public final int H_LINE;
	public final int ONE_C_LINE;
	public final int TWO_C_LINE;
	private Bitmap[] iconBg;
	private Bitmap[][] missionCard;
	private int[] missCardFrame;
	private int[] missCardMap;
	private int[] jindanImg;
	private int[] zhadanGetImg;
	private int[] chuiziImg;
	private int[] jindanItemImg;
	private int[] gamewinImg;
	private int[] shopIconImg;
	private int[] num_shopNeedMoneyImg;
	private int[] shopSelectImg;
	private int[] num_selectMissionimg;
	private float selectMissionstartX;
	private float selectMissionxW;
	private float selectMissionstartY;
	private float selectMissionyH;
	SlidingOperation so;
	private int[] num_gamewinNumImg;
	private float weaponX;
	private float weaponY;
	private int[] readyImg;
	private int[] numbleImg;
	private int[] numbleArcImg;
	private int addTrouble_addCardNum;
	private int addDoubleCardIndex;
	private int[] touchNumble_num;
	private boolean[] isShowNumble;
	private int[] blackBgColor;
	private int[] num_missionNumImg;
	private int[] num_comboImg;
	private float comboW;
	private int flashCardRow;
	private int flashCardCol;
	private int[] gameName0Img;
	private int[] gamebgImg;
	private int[] gameNameSmallImg;
	private float[] x;
	private float[] y;
	int timer;
	private boolean isTimeOverMusic;
	private boolean[] isWinStar;
	private int[] cardKuangImg;
	private int[][] cardDongwuAll;
	private int[][] cardShuiguoAll;
	private int hudunSelectItemIndex;
	private RefreshHandler mRedrawHandler;
	private List<Integer> type;
	private boolean m_isRunning;
	private boolean m_isRain;
	private String loadStr;
	private SensorManager sensorMgr;
	private Sensor sensor;
	private Paint paint;
	private int demo_index;
	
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
		// One background bitmap slot is kept per picture, picCount = 24 slots.
		iconBg = new Bitmap[picCount];
		// Each of the 3 mission card rows is allocated later; these entries start as null.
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
		// These values are scaled through scaleSzieX and scaleSzieY, so the layout follows the
		// screen size rather than fixed pixels.
		selectMissionstartX = scaleSzieX(60.0F);
		selectMissionxW = scaleSzieX(120.0F);
		selectMissionstartY = scaleSzieY(125.0F);
		selectMissionyH = scaleSzieY(140.0F);
		// so is obtained from SlidingOperation.getSo(). The move distance and index length set
		// here apply to that shared instance.
		so = SlidingOperation.getSo();
		// soPosW is static, so every STPlay shares the last screen width written here. One slide
		// step moves a full screen width.
		soPosW = SCREEN_WIDTH;
		so.setMoveDistance(soPosW);
		// The sliding page index is limited to a length of 5 entries.
		so.setMoveIndexLen(5);
		num_gamewinNumImg = new int[]{ImageName.IMG_NUM_GAMEWIN_NUM0, ImageName.IMG_NUM_GAMEWIN_NUM1,
				ImageName.IMG_NUM_GAMEWIN_NUM2, ImageName.IMG_NUM_GAMEWIN_NUM3, ImageName.IMG_NUM_GAMEWIN_NUM4,
				ImageName.IMG_NUM_GAMEWIN_NUM5, ImageName.IMG_NUM_GAMEWIN_NUM6, ImageName.IMG_NUM_GAMEWIN_NUM7,
				ImageName.IMG_NUM_GAMEWIN_NUM8, ImageName.IMG_NUM_GAMEWIN_NUM9};
		weaponX = SCREEN_WIDTH_H;
		weaponY = scaleSzieY(760.0F);
		// Repeated entries hold a frame for more than one tick. For example, READY2 fills four
		// consecutive slots.
		readyImg = new int[]{ImageName.IMG_READY0, ImageName.IMG_READY1, ImageName.IMG_READY2, ImageName.IMG_READY3,
				ImageName.IMG_READY2, ImageName.IMG_READY2, ImageName.IMG_READY2, ImageName.IMG_READY5,
				ImageName.IMG_READY6, ImageName.IMG_READY7, ImageName.IMG_READY8, ImageName.IMG_READY7,
				ImageName.IMG_READY7, ImageName.IMG_READY7};
		numbleImg = new int[]{ImageName.IMG_NUMBLE0, ImageName.IMG_NUMBLE1, ImageName.IMG_NUMBLE2,
				ImageName.IMG_NUMBLE3, ImageName.IMG_NUMBLE4};
		// The arc frames run 0,1,2,3 and back through 2,1, so looping the array plays forward and
		// then back.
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
		// -1 lies outside any row or column index, so no card starts out as the flashing one.
		flashCardRow = -1;
		flashCardCol = -1;
		gameName0Img = new int[]{ImageName.IMG_GAMENAME0, ImageName.IMG_GAMENAME1};
		gamebgImg = new int[]{ImageName.IMG_NORMAL_BG0, ImageName.IMG_NORMAL_BG1};
		gameNameSmallImg = new int[]{ImageName.IMG_GAMENAME_SMALL0, ImageName.IMG_GAMENAME_SMALL1};
		x = new float[2];
		y = new float[2];
		timer = 0;
		isTimeOverMusic = true;
		isWinStar = new boolean[2];
		cardKuangImg = new int[]{ImageName.IMG_CARDKUANG_0, ImageName.IMG_CARDKUANG_3, ImageName.IMG_CARDKUANG_4};
		// Row 0 is the item card with the same image in both columns. Each later row pairs two
		// frames of one card.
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
		// -1 likewise starts with no item index selected.
		hudunSelectItemIndex = -1;
		mRedrawHandler = new RefreshHandler();
		type = new ArrayList<Integer>();
		m_isRunning = false;
		m_isRain = false;
		// The water effect is built from the first normal background image. That image must be
		// loadable at construction time.
		initWater(getMyImage(ImageName.IMG_NORMAL_BG0));
		loadStr = "\u52a0\u8f7d\u4e2d...";
		// "sensor" is the system service name for SensorManager. Type 1 is the accelerometer, and
		// rate 1 is the game delay rate. This object is registered as the listener for updates.
		sensorMgr = (SensorManager) MyActivity.context.getSystemService("sensor");
		sensor = sensorMgr.getDefaultSensor(1);
		sensorMgr.registerListener(this, sensor, 1);
		paint = new Paint();
		paint.setAntiAlias(true);
		initSound();
		// A failure to load player data is only printed. Construction continues with whatever
		// state the load left behind.
		try {
			load_PlayerData();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The state is set only after sound and player data are ready.
		setState((byte) -4);
		// demo_index is an instance field, so it becomes 1 for each new STPlay.
		demo_index++;
		initHandle();
		setShengyin(true);
	}
	
	public void AdShow(int AdSN){
		class innerRateCtr{
			private void AdShowRateCtr(String MethodName){
				Math.random();
				// desc is only ever set by GetR, and only to a single digit character. Values 3 to
				// 8 look up a public no-argument method of MyActivity by the given name. The
				// lookup is not invoked here, so a missing name only prints a stack trace. Any
				// other digit does nothing.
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
		// AdSN selects the ad kind: 1 banner, 2 native, 3 interstitial, 4 video, 5 splash. Any
		// other value is ignored.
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
				// A video ad is not started again while videoAdFalg reports one as playing.
				if (!videoAdFalg) {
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

			// The request body is a fixed JSON object. Nothing from the game state is sent.
			out.write("{\"gameId\":7,\"channelCode\":\"009\",\"versionNo\":\"4\"}");
			out.flush();

			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String lines;
			while ((lines = reader.readLine()) != null) {
				// Each line is turned back into bytes with the platform default charset and then
				// read again as UTF-8.
				lines = new String(lines.getBytes(), "utf-8");
				response = response + lines;
			}
			reader.close();
			conn.disconnect();

		} catch (Exception e) {
			System.out.println("......"+e);
			e.printStackTrace();
		}
		if(response != "" && response != null) {
			Log.d("。。。。", "....");
			Log.d("response   ", response);
			// single characters read at fixed offsets after the "code" and "desc" keys
			int code_index = response.indexOf("code");
			// The bound keeps substring(code_index + 7, code_index + 8) within the string. A
			// response that is too short, or lacks the key, leaves desc unchanged.
			if (code_index < 0 || code_index + 8 > response.length()) {
				return;
			}
			String Sub_code = response.substring(code_index + 7, code_index + 8);
			if (!Sub_code.equals("0")) {
				System.out.print("子串等于0");
			} else {
				int Index_desc = response.indexOf("desc");
				if (Index_desc < 0 || Index_desc + 8 > response.length()) {
					return;
				}
				String desc_res = response.substring(Index_desc + 7, Index_desc + 8);
				// Only a digit is stored, so Integer.parseInt in AdShow never sees a non-digit
				// value from here. A non-digit response keeps the previous desc.
				if (Character.isDigit(desc_res.charAt(0))) {
					desc = desc_res;
				}
			}
		}
	}

	/**
	 * Widths and heights are taken from the loaded images, so these UI sizes follow the image
	 * assets.
	 */
	private void init() {
		ui_time_w = getMyImage(ImageName.IMG_UI_TIME).getWidth();
		ui_time_h = getMyImage(ImageName.IMG_UI_TIME).getHeight();
		ui_combotime_h = getMyImage(ImageName.IMG_UI_COMBO_TIME).getHeight();
		ui_combotime_w = getMyImage(ImageName.IMG_UI_COMBO_TIME).getWidth();
		// comboUseTimer is static, so this reset also applies to every other STPlay.
		comboUseTimer = 40;
	}

}
