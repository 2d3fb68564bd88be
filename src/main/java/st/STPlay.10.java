package st;
import android.graphics.Bitmap;
import android.hardware.SensorEventListener;

import com.vivo.sdkplugin.R;
import com.wt.chllk.MyKeyListener;
import java.util.Vector;

import wt.Effect;
import wt.ImageName;
import wt.MyButton;

public class STPlay extends State implements MyKeyListener, SensorEventListener{
	
	private static int gameMod;//游戏模式
	
	private int flashCardRow , flashCardCol;//刷新的卡片的行列坐标
	
	private float iconWidth , iconHeight;//图标宽高
	private float width , height;//卡片宽高

private float iconPx , iconPy;//修整值

	private int readyFrame;//开局ready动画帧

	private Bitmap[] iconBg;//图标背景
	private Bitmap[][] selectCardBgImg;//图标选中背景

	private int col , row;//行列数
	private int[][] map , tishiMap;//卡片地图 , 提示地图
	public int picCount;//图片种类
	private boolean isDrawPlaying;//渲染游玩界面
	private static boolean isPause;//暂停状态
	
	//游戏时间
	private static long startTimer;//开始时间
	public static int gameTimer;//游戏流程时间
	
	private int winstate;//胜利状态
		
	//障碍物序列表
	private int wujinSelect;//无尽模式选择
	private boolean isBlack;//断电事件
	private boolean isMouse;//老鼠事件
	private boolean isNumble;//眩晕事件
	
	private float missionTime;//任务倒计时
	private float cardX , cardY;//选中框坐标
	private int[] cardKuangImg;//卡片框图片集合
	private int[][] cardDongwuAll;//动物卡片图片集合
	private int[][] cardShuiguoAll;//水果卡片图片集合
	private int selectBgIndex;//图标选中背景
	private int[] cardFrame;//图标动画帧

	private boolean isWin;//胜利
	private float gamewinY;//游戏信息备份坐标y
	private boolean[] isWinStar;//星级评价

	private int[] missCardMap;
	private int[] missCardFrame;
	private int missionCardIndex;
	private Bitmap[][] missionCard;//目标卡片

	private boolean isLoose;//失败
	private float gameOverY;//游戏信息备份坐标y

	private boolean isZhadanCalc;//计算炸弹

	private boolean isShowChuizi;

	private int showChuiziIndex;

	private boolean isMissCardComplete;


	private Bitmap[][] icons;

	private boolean isTimeOverMusic;
	
	private int gameWinWaitTimer;
	
	private boolean isLine;//连线前提

	private boolean isTouchZhadanReturn;//有锤子 触屏 返回中止游戏

	private boolean isZhadanShowItem;//是否显示道具
	private int chuiziFrame;
	private int zhadanGetFrame;
	public static int guankaSelectindex  = 0;
	private int jindan0Frame;
	private int jindan1Frame;
	private int jindan2Frame;
	private int jindan3Frame;

	private static Vector<Effect> vecEffects;//特效集合
	private static Vector<MyButton> vecButtons;//按钮集合

	private void runMissionCard(){
		//目标卡片动画
		if(gameTimer%6 == 0){
			for(int i = 0 ; i < missCardFrame.length ; i ++){
				missCardFrame[i] ++;
				missCardFrame[i] %= missionCard[i].length;
			}
		}
		
		
	}
	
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
	
	private static void clearAll(){
		System.out.println("清理全部");
		cleanImageAll();
		vecEffects.removeAllElements();
		vecButtons.removeAllElements();
		// This clears shared static image and effect state for the whole class, not only this
		// round.
		System.gc();
	}
	
	/**
	 * 进入游戏
	 */
	private void enterPlay(){
		cleanImage(R.drawable.vivo_common_dlg_negative_btn_bg_p);
		//初始化游戏
		initGame();
		sound_play(R.string.vivo_apk_install_msg);
		// Resources and board are ready before the state switch, so the first frame in play state
		// draws a filled board.
		setState((byte) 1);
	}
	

	
	private void initUI() {
	}
	private void gameOver() {
	}
	
	//游戏初始化
	private void initGame(){
		//炸弹动画信息
		initZhajindan();
		isTimeOverMusic = true;
		readyFrame = 0 ;
		
		initTrouble();
		//游戏初始化
		init();
		
		initGameWin();
		initFlashCard();
		isLoose = false;
		// The game-over panel starts above the screen, and the win panel below it.
		gameOverY = -SCREEN_HEIGHT_H;
		
		// This is the start of the wall-clock time for the round. It is taken after init so that
		// loading does not count.
		startTimer = System.currentTimeMillis();
		
		isLine = false; 
		isPause = false;

		isMissCardComplete = false;
		// The array is sized for the three target cards used by setRandomMission.
		missCardFrame = new int[3];

		lossCombo();
		
		iconWidth = scaleSzieX(68);
		iconHeight = scaleSzieY(65);
		
		width = iconWidth;
		height = iconHeight;
		iconPx = iconWidth/2;
		iconPy = iconHeight/2;

		


		row = 7;
		col = 10;



		cardX = 0;
		cardY = 0;

		// The same random index sets both the card frame style and the background, so the two
		// always match.
		selectBgIndex = nextInt(4);
		initMod();
		isDrawPlaying = true;
	}

	//初始化炸弹和金蛋动画
	private void initZhajindan() {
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
		switch (gameMod) {
		case 0:// 迷宫模式
			missionTime = 600.0F;
			initMigonMod();
			break;
		case 1:// 魔方模式
			missionTime = 1200.0F;
			initMofangMod();
			break;
		case 2:// 无尽模式
			// Endless mode picks a random level from 0 to 19 and a random layout type, so
			// Data.iconMap needs at least 20 entries.
			guankaSelectindex = nextInt(20);
			wujinSelect = nextInt(2);
			missionTime = 1200.0F;
			if(wujinSelect == 0){
				initMigonMod();
			}else{
				initMofangMod();
			}
			break;
		default:
			break;
		}
	}
	
	private void initMofangMod() {
		// Each level index adds one picture type every two levels. Index 0 gives 10, index 1 gives
		// 11, index 19 gives 20. cardShuiguoAll and cardDongwuAll, and iconBg, need at least this
		// many rows.
		picCount = (guankaSelectindex + 1) / 2 + 10;
		randomIcons();
		clearIcon();
		loadIcons();
		setRandomBg();
		setRandomMission();
		music_play(R.string.vivo_apk_install_failed, true);
	}
	private void initMigonMod() {
		picCount = (guankaSelectindex + 1) / 2 + 10;
		randomMigongIcons();
		clearIcon();
		loadIcons();
		setRandomBg();
		setRandomMission();
		music_play(R.string.vivo_apk_install_dlg_title, true);
	}
	
	private void clearIcon() {
		if(icons != null){
			for (int i = 0; i < icons.length; i++) {
				for (int j = 0; j < icons[i].length; j++) {
					// A bitmap is only set to null after it is recycled. The outer array is
					// dropped in any case, so a fresh set is built by loadIcons.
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
		// This grows row and col by 2 on every call. It relies on initGame resetting them to 7 and
		// 10 first, so the map is 9x12.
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
		
		int[][] iconMap = Data.iconMap[guankaSelectindex];
		
		// getArr_j_i transposes, so Data.iconMap is held column-major. After the swap it must be
		// at least 9x12 to be indexed as [row][col].
		iconMap = getArr_j_i(iconMap);
		
		int tempNum = 0;
		// Only the inner cells are scanned, so row 0, the last row, column 0 and the last column
		// always stay -1 and leave an empty ring around the board.
		for (int i = 1; i < row-1; i++) {
			for (int j = 1; j < col-1; j++) {
				if (iconMap[i][j] == 1 && map[i][j] == -1) {
					tempNum ++;
					
					// When temp is 0, picture 0 is dealt only for the first two pairs. After that
					// the extra temp++ skips it and deals picture 1 instead. With picCount 10 the
					// sequence runs 0,1,…,9,0,1,…,9, then 1,…,9, then 1,…
					if(temp == 0){
						if(itemCardNum < 2){
							map[i][j] = temp++;
							if (temp == picCount) {
								temp = 0;
							}
							itemCardNum ++;
						}else{
							// If picCount is 1, this skips past 1 and the following check never
							// sees temp equal picCount, so temp grows past the icon range.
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
					// This loop only ends once an empty cell marked 1 in iconMap turns up. It
					// draws from 9 rows and 12 columns only, which matches the 7x10 board plus its
					// border. If the layout has no free slot left for the partner, the loop never
					// returns.
					while (tempI == i && tempJ == j || iconMap[tempI][tempJ] == 0 || map[tempI][tempJ] != -1) {
						tempI = nextInt(9);
						tempJ = nextInt(12);
					}
					// The partner copies the same picture index, so every index is placed in
					// pairs. Cells filled here already differ from -1, so the outer loop skips
					// them later.
					map[tempI][tempJ] = map[i][j];
				}
			}
		}

		System.out.println("一共有:"+tempNum+"组卡片。");

		
	}
	private int[][] getArr_j_i(int[][] arr){
		 
		 // The new size comes from arr[0].length, so an empty outer array throws here. Example: a
		 // 12x9 input becomes 9x12, with neworr[i][j] = arr[j][i].
		 int[][] neworr = new int[arr[0].length][arr.length];
		 for(int i = 0; i < neworr.length; i++){
			 for(int j = 0; j < neworr[i].length; j++){
				 neworr[i][j] = arr[j][i];
			 }
		 }
		 
		return neworr;
	}
	
	
	private void initFlashCard() {
		flashCardRow = -1;
		flashCardCol = -1;
	}

	private void initTrouble() {
		isBlack = false;
		isMouse = false;
		isNumble = false;
	}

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
		missionCardIndex = 0;
		// The target cards are picked by sampling random cells until one is non-empty. The three
		// targets must be distinct pictures, so the board needs at least three different indexes,
		// or the loops never end.
		missCardMap[0] = map[nextInt(map.length)][nextInt(map[0].length)];
		while (missCardMap[0] == -1) {
			missCardMap[0] = map[nextInt(map.length)][nextInt(map[0].length)];
		}
		
		// This must run after loadIcons, because icons is indexed by the picture value taken from
		// the map.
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
		
		if(cardFrame != null){
			cardFrame = null;
		}
		cardFrame = new int[picCount];
		
		icons = new Bitmap[picCount][];
		for (int i = 0; i < picCount; i++) {
			// Each picture gets 2 to 9 frames of state 0, then 2 to 9 frames of state 1. That
			// gives 4 to 18 entries that all point to two images, so the card alternates between
			// them with a random rhythm.
			int state0Frame = nextInt(8)+2;
			int state1Frame = nextInt(8)+2;
			icons[i] = new Bitmap[state0Frame+state1Frame];
			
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
			// selectBgIndex comes from nextInt(4). Values 0 and 1 pick frames 2 and 1, and both 2
			// and 3 fall to frame 0.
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

			// This makes three enlarged copies at 1.0, 1.066 and 1.132. Entries 3 to 5 mirror them
			// as 2,1,0, so the highlight pulses up and back down over 6 frames.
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

}
