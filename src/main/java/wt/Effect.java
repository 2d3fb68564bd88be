/*
 * Short-lived visual effects. These are frame animations (card burst, link, win stars and their
 * bursts, black smoke) plus item and gem icons that float upward. The owner calls run on each
 * update to advance the animation or movement, then drawEffect to draw the current image by type.
 * Frame stepping is paced by STPlay.gameTimer rather than by a counter on the effect. An effect
 * signals it is finished through canRemove. Win stars do not end themselves: they spawn a burst
 * effect through STPlay.addEffect and then hold their last frame.
 */
package wt;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.wt.tool.Tools;

import st.STPlay;

public class Effect extends Tools{

	/**
	 * Effect kinds. run and drawEffect switch on these values. Values 7 to 22 all share the same
	 * rising-icon behaviour and each draws its own fixed image.
	 */
	public static final byte 
	TYPE_CARDBOOM = 0,//卡牌爆炸
	TYPE_DRAWLINE = 1,//连线
	TYPE_GAMEWINSTAR_SMALL = 2,//游戏赢了小星
	TYPE_GAMEWINSTAR_BIG = 3,//游戏赢了大星
	TYPE_GAMEWINSTAR_SMALLEFFECT = 4,//小星爆炸
	TYPE_GAMEWINSTAR_BIGEFFECT = 5,//大星爆炸
	TYPE_BLACKSMOKE = 6,//黑烟
	TYPE_GETITEM_SHUAXIN = 7,//刷新
	TYPE_GETITEM_BOOM = 8,//炸弹
	TYPE_GETITEM_CHAKAN = 9,//查看
	TYPE_GETITEM_TIME = 10,//+时间
	TYPE_GETGEM_SHU = 11,//鼠
	TYPE_GETGEM_NIU = 12,//牛
	TYPE_GETGEM_HU = 13,//虎
	TYPE_GETGEM_TU = 14,//兔
	TYPE_GETGEM_LONG = 15,//龙
	TYPE_GETGEM_SHE = 16,//蛇
	TYPE_GETGEM_MA = 17,//马
	TYPE_GETGEM_YANG = 18,//羊
	TYPE_GETGEM_HOU  = 19,//猴
	TYPE_GETGEM_JI = 20,//鸡
	TYPE_GETGEM_GOU = 21,//狗
	TYPE_GETGEM_ZHU = 22;//猪
	
	
	public static final int MOD_DOWN = 0;
	public static final int MOD_UP = 1;
	
	public float x, y;
	/**
	 * Spawn point kept by the first two constructors. runCardGem measures how far the icon has
	 * risen as my - y.
	 */
	private float mx, my;
	private float tx, ty;
	private float speed;
	private int angle;
	public float w, h;
	/**
	 * isAdoHit takes its vertical extent from hitY and hitH, but its horizontal extent from x and
	 * w.
	 */
	public float hitX, hitY, hitW, hitH;
	public float hitPosY;
	public byte type;
	/**
	 * Index into the current type's frame table. Each run method clamps it to the last index, so
	 * drawEffect reads within bounds after every advance.
	 */
	private int aniFrame;
	private boolean isCanRemove;
	private int mod;
	
	private static boolean isLeft;
	private int targetAngle;
	
	/**
	 * Frame tables have six entries each, except black smoke, which has four. The run methods read
	 * the array length, so the animation length follows the table size.
	 */
	private int [] cardBoomImg ={
		ImageName.IMG_EFFECT_CARDBOOM0,
		ImageName.IMG_EFFECT_CARDBOOM1,
		ImageName.IMG_EFFECT_CARDBOOM2,
		ImageName.IMG_EFFECT_CARDBOOM3,
		ImageName.IMG_EFFECT_CARDBOOM4,
		ImageName.IMG_EFFECT_CARDBOOM5,
	};
	
	private int [] drawLineImg ={
		ImageName.IMG_EFFECT_CARDBOOM0,/*沿用卡牌爆炸图*/
		ImageName.IMG_EFFECT_CARDBOOM1,
		ImageName.IMG_EFFECT_CARDBOOM2,
		ImageName.IMG_EFFECT_CARDBOOM3,
		ImageName.IMG_EFFECT_CARDBOOM4,
		ImageName.IMG_EFFECT_CARDBOOM5,
	};
	
	private int[]blackSmokeImg ={
		ImageName.IMG_BLACKSMOKE0,
		ImageName.IMG_BLACKSMOKE1,
		ImageName.IMG_BLACKSMOKE2,
		ImageName.IMG_BLACKSMOKE3,
	};
	
	private int []gamewinStarBigEffectImg ={
			ImageName.IMG_GAMEWIN_STAR_BIGEFFECT0,
			ImageName.IMG_GAMEWIN_STAR_BIGEFFECT1,
			ImageName.IMG_GAMEWIN_STAR_BIGEFFECT2,
			ImageName.IMG_GAMEWIN_STAR_BIGEFFECT3,
			ImageName.IMG_GAMEWIN_STAR_BIGEFFECT4,
			ImageName.IMG_GAMEWIN_STAR_BIGEFFECT5,
	};
	
	private int [] gamewinStarSmallEffectImg={
			ImageName.IMG_GAMEWIN_STAR_SMALLEFFECT0,
			ImageName.IMG_GAMEWIN_STAR_SMALLEFFECT1,
			ImageName.IMG_GAMEWIN_STAR_SMALLEFFECT2,
			ImageName.IMG_GAMEWIN_STAR_SMALLEFFECT3,
			ImageName.IMG_GAMEWIN_STAR_SMALLEFFECT4,
			ImageName.IMG_GAMEWIN_STAR_SMALLEFFECT5,
	};
	
	private int [] gamewinStarBigImg = {
			ImageName.IMG_GAMEWIN_STAR_BIG0,
			ImageName.IMG_GAMEWIN_STAR_BIG1,
			ImageName.IMG_GAMEWIN_STAR_BIG2,
			ImageName.IMG_GAMEWIN_STAR_BIG3,
			ImageName.IMG_GAMEWIN_STAR_BIG4,
			ImageName.IMG_GAMEWIN_STAR_BIG5,
	};
	
	private int [] gamewinStarSmallImg ={
			ImageName.IMG_GAMEWIN_STAR_SMALL0,
			ImageName.IMG_GAMEWIN_STAR_SMALL1,
			ImageName.IMG_GAMEWIN_STAR_SMALL2,
			ImageName.IMG_GAMEWIN_STAR_SMALL3,
			ImageName.IMG_GAMEWIN_STAR_SMALL4,
			ImageName.IMG_GAMEWIN_STAR_SMALL5,
	};
	
	/**
	 * For frame and icon effects. The effect starts on frame 0 at (x, y).
	 */
	public Effect(byte type,float x,float y){
		this.type=type;
		this.x=x;
		this.y=y;
		this.mx=x;
		this.my=y;
		
	}

	/**
	 * Also stores a target point, the angle toward it from calcAngle, and a step of
	 * scaleSzieY(40).
	 */
	public Effect(byte type,float x,float y,float tx,float ty) {
		this.type=type;
		this.x=x;
		this.y=y;
		this.tx = tx;
		this.ty = ty;
		this.mx=x;
		this.my=y;
		targetAngle = calcAngle(x, y, tx,ty);
		speed = scaleSzieY(40);
	}
	
	/**
	 * Stores a heading angle and a step of scaleSzieX(10).
	 */
	public Effect(byte type, float x, float y, int angle) {
		this.type=type;
		this.x=x;
		this.y=y;
		this.angle=angle;
		speed=scaleSzieX(10);
		this.mx=x;
	}
	

	/**
	 * Frame effects are centred on (x, y), and icons are anchored TC. The paint argument is not
	 * read, and an unknown type draws nothing.
	 */
	public void drawEffect(Paint paint){
		switch (type) {
		case TYPE_CARDBOOM://卡牌爆炸
			drawMyImage(cardBoomImg[aniFrame], x, y, CENTER, 0);
			break;
		case TYPE_DRAWLINE://连线
			drawMyImage(drawLineImg[aniFrame], x, y, CENTER, 0);
			break;
		case TYPE_GAMEWINSTAR_SMALL://游戏赢了小星
			drawGameWinStar_small();
			break;
		case TYPE_GAMEWINSTAR_BIG://游戏赢了大星
			drawGameWinStar_big();
			break;
		case TYPE_GAMEWINSTAR_SMALLEFFECT://小星爆炸
			drawGameWinstar_smalleffect();
			break;
		case TYPE_GAMEWINSTAR_BIGEFFECT://大星爆炸
			drawGameWinStar_bigEffect();
			break;
		case TYPE_BLACKSMOKE://黑烟
			drawMyImage(blackSmokeImg[aniFrame], x, y, CENTER, 0);
			break;
		//刷新
		case TYPE_GETITEM_SHUAXIN:
			// Item and gem icons draw one fixed image with anchor TC. The frame-based effects use
			// CENTER.
			drawMyImage(ImageName.IMG_SHOP_ITEM_SHUAXIN, x, y, TC, 0);
			break;
		//炸弹
		case TYPE_GETITEM_BOOM:	
			drawMyImage(ImageName.IMG_SHOP_ITEM_ZHADAN, x, y, TC, 0);
			break;
		//查看	
		case TYPE_GETITEM_CHAKAN:
			drawMyImage(ImageName.IMG_SHOP_FANGDA, x, y, TC, 0);
			break;
		//+时间	
		case TYPE_GETITEM_TIME:
			drawMyImage(ImageName.IMG_SHOP_ITEM_TIME, x, y, TC, 0);
			break;
		//鼠	
		case TYPE_GETGEM_SHU:
			drawMyImage(ImageName.IMG_CARD_SHU, x, y, TC, 0);
			break;
		//牛	
		case TYPE_GETGEM_NIU:
			drawMyImage(ImageName.IMG_CARD_NIU, x, y, TC, 0);
			break;
		//虎	
		case TYPE_GETGEM_HU:	
			drawMyImage(ImageName.IMG_CARD_HU, x, y, TC, 0);
			break;
		//兔
		case TYPE_GETGEM_TU:	
			drawMyImage(ImageName.IMG_CARD_TUZI, x, y, TC, 0);
			break;
		///龙
		case TYPE_GETGEM_LONG:
			drawMyImage(ImageName.IMG_CARD_LONG, x, y, TC, 0);
			break;
		//蛇
		case TYPE_GETGEM_SHE:
			drawMyImage(ImageName.IMG_CARD_SHE, x, y, TC, 0);
			break;
		//马
		case TYPE_GETGEM_MA:
			drawMyImage(ImageName.IMG_CARD_MA, x, y, TC, 0);
			break;
		//羊
		case TYPE_GETGEM_YANG:
			drawMyImage(ImageName.IMG_CARD_YANG, x, y, TC, 0);
			break;
		//猴
		case TYPE_GETGEM_HOU:
			drawMyImage(ImageName.IMG_CARD_HOUZI, x, y, TC, 0);
			break;
		//鸡	
		case TYPE_GETGEM_JI:
			drawMyImage(ImageName.IMG_CARD_JI, x, y, TC, 0);
			break;
		//狗	
		case TYPE_GETGEM_GOU:	
			drawMyImage(ImageName.IMG_CARD_GOU, x, y, TC, 0);
			break;
		//猪		
		case TYPE_GETGEM_ZHU:	
			drawMyImage(ImageName.IMG_CARD_ZHU, x, y, TC, 0);
			break;
		default:
			break;
		}
	}

	private void drawGameWinStar_bigEffect() {
		drawMyImage(gamewinStarBigEffectImg[aniFrame], x, y, CENTER, 0);
	}

	private void drawGameWinstar_smalleffect() {
		drawMyImage(gamewinStarSmallEffectImg[aniFrame], x, y, CENTER, 0);
	}

	private void drawGameWinStar_big() {
		drawMyImage(gamewinStarBigImg[aniFrame], x, y, CENTER, 0);
	}
	
	private void drawGameWinStar_small() {
		drawMyImage(gamewinStarSmallImg[aniFrame], x, y, CENTER, 0);
	}

	/**
	 * Advances the effect by one tick for its type. Calling it before drawEffect means the frame
	 * drawn is the one just reached. Check canRemove afterwards.
	 */
	public void run(){
		switch(type){
		case TYPE_CARDBOOM:
			runCardBoom();
			break;
		case TYPE_DRAWLINE:
			runDrawLine();
			break;
		case TYPE_GAMEWINSTAR_SMALL:
			runSmallStar();
			break;
		case TYPE_GAMEWINSTAR_BIG:
			runBigStar();
			break;
		case TYPE_GAMEWINSTAR_SMALLEFFECT:
			runSmallStarEffect();
			break;
		case TYPE_GAMEWINSTAR_BIGEFFECT:
			runBigStarEffect();
			break;
		case TYPE_BLACKSMOKE:
			runBlackSmoke();
			break;
		case TYPE_GETITEM_SHUAXIN:
		case TYPE_GETITEM_BOOM:
		case TYPE_GETITEM_CHAKAN:
		case TYPE_GETITEM_TIME:	
		case TYPE_GETGEM_SHU:
		case TYPE_GETGEM_NIU:
		case TYPE_GETGEM_HU:
		case TYPE_GETGEM_TU:
		case TYPE_GETGEM_LONG:
		case TYPE_GETGEM_SHE:
		case TYPE_GETGEM_MA:
		case TYPE_GETGEM_YANG:
		case TYPE_GETGEM_HOU:
		case TYPE_GETGEM_JI:
		case TYPE_GETGEM_GOU:
		case TYPE_GETGEM_ZHU:
			runCardGem();
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * The icon rises scaleSzieY(2) per call and is marked removable once it is more than
	 * scaleSzieY(40) above my. If scaleSzieY returned its argument, that happens on the 21st call,
	 * since 20 calls give exactly 40, which is not more than 40.
	 */
	private void runCardGem(){
		y -=scaleSzieY(2);
		if(my-y > scaleSzieY(40)){
			isCanRemove = true;
		}
	}
	
	/**
	 * Frames advance only on even gameTimer values. After frame 3 is shown, the next advance
	 * clamps aniFrame back to 3 and marks the effect removable, so a later draw still reads a
	 * valid frame.
	 */
	private void runBlackSmoke(){
		if(STPlay. gameTimer%2==0){
		aniFrame++;
		if(aniFrame>blackSmokeImg.length-1){
			aniFrame=blackSmokeImg.length-1;
			isCanRemove=true;
			}
		}
		}
	
	/**
	 * Same clamp-and-remove pattern, advancing on every third gameTimer value over six frames.
	 */
	private void runSmallStarEffect(){
			if (STPlay.gameTimer % 3 == 0) {
				aniFrame++;
				if (aniFrame > gamewinStarSmallEffectImg.length - 1) {
					aniFrame = gamewinStarSmallEffectImg.length - 1;
					isCanRemove = true;
				}
			}
	}
	/**
	 * When aniFrame first reaches 4 (length - 2), a small-star burst is spawned here. After
	 * clamping, aniFrame goes 5, 6, 5, never 4 again, so the burst spawns once. The star never
	 * sets isCanRemove itself and stays on its last frame.
	 */
	private void runSmallStar(){
			if (STPlay.gameTimer % 3 == 0) {
				aniFrame++;
				if(aniFrame == gamewinStarSmallImg.length-2){
					STPlay.addEffect(TYPE_GAMEWINSTAR_SMALLEFFECT, x, y);
				}
				if (aniFrame > gamewinStarSmallImg.length - 1) {
					aniFrame = gamewinStarSmallImg.length - 1;
				}
			}
	}
	
	private void runBigStarEffect(){
			if (STPlay.gameTimer % 3 == 0) {
				aniFrame++;
				if (aniFrame > gamewinStarBigEffectImg.length - 1) {
					aniFrame = gamewinStarBigEffectImg.length - 1;
					isCanRemove = true;
				}
			}
	}
	
	
	/**
	 * Mirrors runSmallStar, using the big-star frames and spawning the big burst.
	 */
	private void runBigStar(){
			if (STPlay.gameTimer % 3 == 0) {
				aniFrame++;
				if(aniFrame == gamewinStarBigImg.length-2){
					STPlay.addEffect(TYPE_GAMEWINSTAR_BIGEFFECT, x, y);
				}
				if (aniFrame > gamewinStarBigImg.length - 1) {
					aniFrame = gamewinStarBigImg.length - 1;
				}
			}
	}
	
	/**
	 * Marked removable on the sixth advance, after the last of the six frames has been shown.
	 */
	private void runDrawLine(){
		if(STPlay. gameTimer%3==0){
			aniFrame++;
				if(aniFrame>drawLineImg.length-1){
					aniFrame = drawLineImg.length-1;
					isCanRemove = true;
				}
			}
	}
	

	/**
	 * Same timing as runDrawLine over the same card-burst images.
	 */
	private void runCardBoom(){
		if(STPlay. gameTimer%3==0){
			aniFrame++;
				if(aniFrame>cardBoomImg.length-1){
					aniFrame = cardBoomImg.length-1;
					isCanRemove = true;
				}
			}
	}
	private void runGamewinStar(){
		if(STPlay. gameTimer%2==0){
			aniFrame++;
				if(aniFrame>gamewinStarSmallImg.length-1){
					aniFrame = gamewinStarSmallImg.length-1;
					isCanRemove = true;
				}
			}
	}
	

	public boolean canRemove(){
		return isCanRemove;
		}
	
	/**获取效果类型*/
	public byte getType(){
		return type;
	}
	
	/**移除设定*/
	public void setRemove(){
		isCanRemove=true;
	}

	/**
	 * Takes w and h from the bitmap for image id. Both start at zero, so isAdoHit needs this call
	 * first.
	 */
	protected void setWH(int id) {
		Bitmap tempImg = getMyImage(id);
		w = tempImg.getWidth();
		h = tempImg.getHeight();
		
	}

	/**
	 * Strict overlap test against the box (bx, by, bw, bh). Boxes that only touch at an edge do
	 * not count: with x = 0, w = 10 and bx = 10, the check 10 > 10 fails, so there is no hit.
	 */
	public boolean isAdoHit(float bx,float by,float bw,float bh){
		return (x+w)>bx && x<(bx+bw) && ((hitY+hitH)>by && hitY<(by+bh));
	}
	
}
