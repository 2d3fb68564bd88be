package st;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.SensorEventListener;
import com.wt.chllk.MyKeyListener;
import java.io.IOException;
import wt.ImageName;

public class STPlay extends State implements MyKeyListener,SensorEventListener{
	public static int guankaSelectindex = 0;
	public static	int	 	myGold = 0;
	public int picCount;
	private boolean  isLine;
	private boolean  isWin;
	private boolean  isNumble;
	private boolean  isCardFlash;
	private Bitmap[][] selectCardBgImg;
	private Point[] p ;
	private int lastX,lastY,curX,curY,selectCardFrame,selectBgIndex;
	private int [] cardFrame;// 卡片动画帧数组 ；
	private int [][] tishiMap;// 卡片查看提示标记 ；
	private int flashCardRow;
	private int flashCardCol;
	public int lineType;
	private Bitmap[][] icons;//图标
	private static long useTimer=0;
	private static long comboUseTimer=0;
	private int clearCardIndex;// 消卡特效索引;
	public static int itemShuaxinNum = 1;
	public static int itemBoomNum 	 = 1;
	public static int itemChakanNum  = 1;
	public static int itemTimeNum 	 = 1;
	private int  []touchNumble_num;
	private int  numbleTouchIndex;

	private int row,col;//行和列
	private int map[][];//数项
	private float missionTime;
	private boolean isTouchRefresh;
	private boolean isBlack;
	private boolean isMouse;
	private boolean isTouchBoom;
	private boolean isTouchTime;
	private boolean isTouchFangda;
	private int blackScreenHandState;
	private int blackBgFrame;
	private float blackScreenHandX;
	private float blackScreenHandY;
	private float tempBlackScreenFrame;
	private int mouseHitNum;

	private boolean isDrawLine;

	/**图标间隔x和y*/
	private float width,height;
	/**图标的宽和高*/
	private float iconWidth,iconHeight;
	/**牌桌偏移x和y*/
	private float cardX,cardY;
	/**icons偏移*/
	private float iconPx,iconPy;
	private float ui_combotime_w;
	private float ui_combotime_h;
	private float ui_time_w;
	private float ui_time_h;
	private int[] num_missionNumImg;
	private int[] num_shopNeedMoneyImg;
	private boolean [] isShowNumble;

	/**
	 *
	 * 连线
	 */
	private void drawLine(){
		// Both flags are needed. isDrawLine is cleared at once, so the combo is counted and the
		// effects are queued only once for each line.
		if(isLine&&isDrawLine){
			addCombo();
			isDrawLine = false;

			Paint  paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
			paint.setColor(Color.RED);
			paint.setStrokeWidth(2);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			int tempLineW=43;
			// Grid cell to screen point: column index times spacing plus the board offset, shifted
			// back one icon width and down one icon height, then centred in the icon. Example:
			// width 50, iconWidth 40, cardX 10, x 3 gives 150+20+10-40 = 140.
			float p0X = p[0].x*width+iconWidth/2+cardX-iconWidth;
			float p0Y = p[0].y*height+iconHeight/2+cardY+iconHeight;
			float p1X = p[1].x*width+iconWidth/2+cardX-iconWidth;
			float p1Y = p[1].y*height+iconHeight/2+cardY+iconHeight;

			// lineType is the number of segments in the path: 1 uses p[0..1], 2 uses p[0..2], 3
			// uses p[0..3]. The points must be filled for that many segments before the line is
			// drawn.
			switch(lineType){
			case 1:
				if(Math.abs(p0X-p1X)<Math.abs(p0Y-p1Y)){//垂直
					// Effects are placed every 43 scaled units along the segment. A segment of 120
					// scaled units gives 120/43 = 2 effects, at offsets 0 and 43.
					int tempNum = (int) (Math.abs(p0Y-p1Y)/scaleSzieY(tempLineW));//数量
					// A segment shorter than two steps gets one effect at each end so that
					// something is still drawn.
					if(tempNum<2){
						addEffect((byte) 1,p0X,p0Y);
						addEffect((byte) 1, p1X, p1Y);
						break;
					}
					for(int i = 0 ;i<tempNum;i++){
						// The step sign follows the direction from p0 to p1, so effects start at
						// p0 and move toward p1 whether the segment runs up or down.
						addEffect((byte) 1, p0X,p0Y+(p0Y>p1Y?-i*scaleSzieY(tempLineW):i*scaleSzieY(tempLineW)));
					}
				}else{
					int tempNum = (int) (Math.abs(p0X-p1X)/scaleSzieX(tempLineW));
					if(tempNum<2){
						addEffect((byte) 1,p0X,p0Y);
						addEffect((byte) 1, p1X, p1Y);
					}
					for(int i = 0 ;i<tempNum;i++){
						addEffect((byte) 1,p0X+(p0X>p1X?-i*scaleSzieX(tempLineW):i*scaleSzieX(tempLineW)), p0Y);
					}
				}

				break;
			case 2:
				float p2X = p[2].x*width+iconWidth/2+cardX-iconWidth;
				float p2Y = p[2].y*height+iconHeight/2+cardY+iconHeight;
				{
					int tempNum = 0;
					if(Math.abs(p0X-p1X)<Math.abs(p0Y-p1Y)){//垂直
						tempNum = (int) (Math.abs(p0Y-p1Y)/scaleSzieY(tempLineW));
						if(tempNum <2){
							addEffect((byte) 1,p0X,p0Y);
							addEffect((byte) 1, p1X, p1Y);
						}else
						for(int i = 0 ;i<tempNum;i++){
							addEffect((byte) 1,p0X,p0Y+(p0Y>p1Y?-i*scaleSzieY(tempLineW):i*scaleSzieY(tempLineW)));
						}
					}else{
						tempNum = (int) (Math.abs(p0X-p1X)/scaleSzieX(tempLineW));
						if(tempNum<2){
							addEffect((byte) 1,p0X,p0Y);
							addEffect((byte) 1, p1X, p1Y);
						}
						for(int i = 0 ;i<tempNum;i++){
							addEffect((byte) 1, p0X+(p0X>p1X?-i*scaleSzieX(tempLineW):i*scaleSzieX(tempLineW)), p0Y);
						}
					}


					if(Math.abs(p1X-p2X)<Math.abs(p1Y-p2Y)){
						 tempNum = (int) (Math.abs(p1Y-p2Y)/scaleSzieY(tempLineW));
						if(tempNum <2){
							addEffect((byte) 1,p1X,p1Y);
							addEffect((byte) 1, p2X, p2Y);
						}else
						for(int i = 0 ;i<tempNum;i++){
							addEffect((byte) 1,p1X,p1Y+(p1Y>p2Y?-i*scaleSzieY(tempLineW):i*scaleSzieY(tempLineW)));
						}
					}else{
						tempNum = (int) (Math.abs(p1X-p2X)/scaleSzieX(tempLineW));
						if(tempNum<2){
							addEffect((byte) 1,p1X,p1Y);
							addEffect((byte) 1, p2X, p2Y);
						}
						for(int i = 0 ;i<tempNum;i++){
							addEffect((byte) 1, p1X+(p1X>p2X?-i*scaleSzieX(tempLineW):i*scaleSzieX(tempLineW)), p1Y);
						}
					}
				}
				break;
			case 3:
				float p2X_=p[2].x*width+iconWidth/2+cardX-iconWidth;
				float p2Y_ = p[2].y*height+iconHeight/2+cardY+iconHeight;
				float p3X = p[3].x*width+iconWidth/2+cardX-iconWidth;
				float p3Y = p[3].y*height+iconHeight/2+cardY+iconHeight;
				{
					int tempNum = 0;
					if(Math.abs(p0X-p1X)<Math.abs(p0Y-p1Y)){//垂直
						 tempNum = (int) (Math.abs(p0Y-p1Y)/scaleSzieY(tempLineW));
						if(tempNum <2){
							addEffect((byte) 1,p0X,p0Y);
							addEffect((byte) 1, p1X, p1Y);
						}else
						for(int i = 0 ;i<tempNum;i++){
							addEffect((byte) 1,p0X,p0Y+(p0Y>p1Y?-i*scaleSzieY(tempLineW):i*scaleSzieY(tempLineW)));
						}
					}else{
						tempNum = (int) (Math.abs(p0X-p1X)/scaleSzieX(tempLineW));
						if(tempNum<2){
							addEffect((byte) 1,p0X,p0Y);
							addEffect((byte) 1, p1X, p1Y);
						}
						for(int i = 0 ;i<tempNum;i++){
							addEffect((byte) 1, p0X+(p0X>p1X?-i*scaleSzieX(tempLineW):i*scaleSzieX(tempLineW)), p0Y);
						}
					}

				}
				{
					int tempNum = 0;
					if(Math.abs(p1X-p2X_)<Math.abs(p1Y-p2Y_)){//垂直
						tempNum = (int) (Math.abs(p1Y-p2Y_)/scaleSzieY(tempLineW));
						if(tempNum <2){
							addEffect((byte) 1,p1X,p1Y);
							addEffect((byte) 1, p2X_, p2Y_);
						}else
						for(int i = 0 ;i<tempNum;i++){
							addEffect((byte) 1,p1X,p1Y+(p1Y>p2Y_?-i*scaleSzieY(tempLineW):i*scaleSzieY(tempLineW)));
						}
					}else{
						tempNum = (int) (Math.abs(p1X-p2X_)/scaleSzieX(tempLineW));
						if(tempNum<2){
							addEffect((byte) 1,p1X,p1Y);
							addEffect((byte) 1, p2X_, p2Y_);
						}
						for(int i = 0 ;i<tempNum;i++){
							addEffect((byte) 1, p1X+(p1X>p2X_?-i*scaleSzieX(tempLineW):i*scaleSzieX(tempLineW)), p1Y);
						}
					}
				}
				{
					int tempNum = 0;
					if(Math.abs(p2X_-p3X)<Math.abs(p2Y_-p3Y)){//垂直
						tempNum = (int) (Math.abs(p2Y_-p3Y)/scaleSzieY(tempLineW));
						if(tempNum <2){
							addEffect((byte) 1,p2X_,p2Y_);
							addEffect((byte) 1, p3X, p3Y);
							// This break leaves the switch, so it ends drawing for the whole path
							// once the last segment is short.
							break;
						}
						for(int i = 0 ;i<tempNum;i++){
							addEffect((byte) 1,p2X_,p2Y_+(p2Y_>p3Y?-i*scaleSzieY(tempLineW):i*scaleSzieY(tempLineW)));
						}
					}else{
						tempNum = (int) (Math.abs(p2X_-p3X)/scaleSzieX(tempLineW));
						if(tempNum<2){
							addEffect((byte) 1,p2X_,p2Y_);
							addEffect((byte) 1, p3X, p3Y);
						}
						for(int i = 0 ;i<tempNum;i++){
							addEffect((byte) 1, p2X_+(p2X_>p3X?-i*scaleSzieX(tempLineW):i*scaleSzieX(tempLineW)), p2Y_);
						}
					}
				}
				break;
			}
		}
	}

	private void getItemCard(int x,int y){//随机触发干扰或获得道具
		// A card yields a random trouble or item only while no clear effect is running, that is,
		// while clearCardIndex is 0.
		if(clearCardIndex==0){
		// Five outcomes with equal odds: black screen, mouse, number touch, a random item, or
		// three extra card pairs.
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
	 * i and j are board column and row, which are turned into screen coordinates for the pickup
	 * effect. The player data is saved right after each count goes up, so the new item is stored.
	 * A failed save is only printed.
	 */
	private void addRandomItem(int i,int j){
		switch(nextInt(4)){
		case 0:
			itemShuaxinNum ++;
			addEffect((byte) 7, i*width+cardX-iconWidth+iconPx, j*height+iconHeight+cardY+iconPy);
			try {
				save_PlayerData();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 1://炸弹
			itemBoomNum ++;
			addEffect((byte) 8, i*width+cardX-iconWidth+iconPx, j*height+iconHeight+cardY+iconPy);
			try {
				save_PlayerData();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 2:
			itemChakanNum ++;
			addEffect((byte) 9, i*width+cardX-iconWidth+iconPx, j*height+iconHeight+cardY+iconPy);

			try {
				save_PlayerData();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		case 3:
			itemTimeNum ++;
			addEffect((byte) 10, i*width+cardX-iconWidth+iconPx, j*height+iconHeight+cardY+iconPy);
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
	 * Each pass puts one matching pair into empty inner cells, which hold -1. The inner area has
	 * rows 1..row-2 and cols 1..col-2. The border is left empty and never filled.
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
			// If no inner cell is empty, the rest of the request is dropped and no pair is added.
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
			// The second cell must be empty and must differ from the first. This loop needs a
			// second empty cell. If only one was free, it never ends.
			while(tempI==tempIselectIndex&&tempJ==tempJselectIndex||map[tempI][tempJ]!=-1){
				tempI=nextInt(7)+1;
				tempJ=nextInt(10)+1;
			}
			System.out.println("卡片2原值:"+map[tempI][tempJ]);
			map[tempI][tempJ]=map[tempIselectIndex][tempJselectIndex];

			System.out.print("放入卡片2位置:tempI:"+tempI);
			System.out.print("\ttempJ:"+tempJ);
			System.out.println("\t值:"+map[tempI][tempJ]);
		}
	}
	/**
	 * Pick distinct numbers in 1..5 for each slot by drawing again until the value is unique. The
	 * array can have at most 5 slots, or the loop cannot end.
	 */
	private void addTrouble_touchNumble(){
		for(int i = 0;i<isShowNumble.length;i++){
			isShowNumble[i] = true;
		}
		//触屏出数字
		isNumble = true;
		numbleTouchIndex = 0;
		// Slot 0 is drawn first and never redrawn, so later slots have to avoid it.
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
	private void addTrouble_mouse(){
		isMouse = true;
		// Starts the mouse trouble with a hit count of 20.
		mouseHitNum = 20;
	}
	private void addTrouble_blackScreen(){
		blackBgFrame = 0;
		isBlack = true;
		tempBlackScreenFrame = 0;
		// The hand starts at fixed design coordinates, scaled to the screen.
		blackScreenHandX = scaleSzieX(53);
		blackScreenHandY = scaleSzieY(434);
		blackScreenHandState = 0;
	}
	/**
	 *
	 * 画背景
	 */
	private void drawBg(){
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
		// Two passes: first every card except the current and last selected cells, then only those
		// two. This draws the selected cards on top.
		for(int i= 0;i<row;i++){//画未选中的卡片
			for(int j = 0;j<col;j++){
				if(map[i][j]>-1){
					if(curX==i&&curY==j){
						continue;
					}
					if(lastX==i&&lastY==j){
						continue;
					}
					// If a card value has no background image, drawing stops for the rest of the
					// frame instead of reading past the array.
					if(map[i][j]>=selectCardBgImg.length){
						System.out.println("数租越界,1381行:"+map[i][j]);
						return;
					}
					drawImage(selectCardBgImg[map[i][j]][0], i*width+cardX-iconWidth+iconPx, j*height+iconHeight+cardY+iconPy, 3, 0);
					if(tishiMap[i][j]==-1){
						drawMyImage(ImageName.IMG_CARD_CHAKAN, i*width+cardX-iconWidth+iconPx, j*height+iconHeight+cardY+iconPy, 3, 0);
					}
					// Each card type has its own animation frame in cardFrame, so all cards of one
					// type animate together.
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
					// Selected cards use the shared selectCardFrame background, while the others
					// use frame 0.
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
		// The result is stored in isWin as well as returned. Only inner cells are checked, since
		// the border cells always stay -1.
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

	private void drawUI(){
		drawMyImage(ImageName.IMG_UI_GAME_UP, 0, 0, 20, 0);
		draw_numToImg(num_missionNumImg, myGold, scaleSzieX(66), scaleSzieY(18));
		Bitmap tempImg = getMyImage(ImageName.IMG_UI_TIME);
		// The time bar width is the share of time left. Example: missionTime 60 and useTimer 15
		// give 0.75 of ui_time_w. A useTimer above missionTime makes the width negative.
		float tempFloat = (missionTime-useTimer*1f)/missionTime;
		drawImage(tempImg, 0, 0, ui_time_w*1f*tempFloat, ui_time_h*1f, scaleSzieX(27), scaleSzieY(61), 20, 0);
		Bitmap tempImg_ = getMyImage(ImageName.IMG_UI_COMBO_TIME);
		// The combo bar uses a fixed length of 40 ticks. A comboUseTimer of 10 gives 0.75 of the
		// bar.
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
		// The level shown counts from 1, while guankaSelectindex counts from 0.
		draw_numToImg(num_missionNumImg, guankaSelectindex+1, scaleSzieX(92), scaleSzieY(803));
	}

}
