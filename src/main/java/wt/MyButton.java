/*
 * An on-screen button has one of two pressed looks: a 0.8-scaled copy of its image, or a dark
 * image swapped for a light one. The constructors take the size from the image and turn the draw
 * position into a hit reference. touch() on press marks the button down if the point is inside;
 * isTouch(tx, ty) checks that it is still down and the point inside; releaseButton() clears it.
 * drawButton() picks the image from that pressed flag.
 */
package wt;

import android.graphics.Bitmap;

import com.wt.tool.Tools;

/**
 * 按键类，注册按键时，根据类型选择2个构造函数
 * 
 * 按键类型影响按下效果
 * 
 * 按键碰撞类型影响碰撞检测和记录的xy坐标
 */
public class MyButton extends Tools {

	// ---------------类型及类型注册------------
	public static final byte TYPE_BIG_SMALL = 0;// 大小按键
	public static final byte TYPE_DARK_LIGHT = 1;// 明暗按键

	private byte type;// 按键类型

	private float x, y;// 按键x,y
	private float w, h;// 按键宽度范围

	private boolean isTouch;

	private int buttonImg;
	private int buttonImg_dark;
	private int buttonImg_light;
	private Bitmap buttonSmallImg;

	// drawAnchor参数为Button位置的绘图方式，hitAnchor参数为按键碰撞类型
	private int drawAnchor, hitAnchor;
	/**
	 * With hit anchor 3, hitX and hitY are a circle center with radius hitW; with anchor 20 they
	 * are the top-left corner of a w by h rectangle.
	 */
	private float hitX, hitY, hitW;// 碰撞半径和点位置

	public MyButton(int buttonImg, float x, float y, int drawAnchor,
			int hitAnchor) {
		getMyImage(buttonImg);
		this.type = TYPE_BIG_SMALL;
		this.buttonImg = buttonImg;
		this.x = x;
		this.y = y;
		this.w = getMyImage(buttonImg).getWidth();
		this.h = getMyImage(buttonImg).getHeight();
		this.drawAnchor = drawAnchor;
		this.hitAnchor = hitAnchor;
		
		setHitXY();
		setType();
	}

	public MyButton(int buttonImg_dark, int buttonImg_light, float x, float y,
			int drawAnchor, int hitAnchor) {
		this.buttonImg_dark = buttonImg_dark;
		this.buttonImg_light = buttonImg_light;
		getMyImage(buttonImg_dark);
		getMyImage(buttonImg_light);
		this.type = TYPE_DARK_LIGHT;
		this.x = x;
		this.y = y;
		this.w = getMyImage(buttonImg_dark).getWidth();
		this.h = getMyImage(buttonImg_dark).getHeight();
		this.drawAnchor = drawAnchor;
		this.hitAnchor = hitAnchor;
		
		setHitXY();
		setType();
	}

	// 锚点3为居中，20为左上
	private void setHitXY() {
		// Example: drawAnchor 20, hitAnchor 3, x 10, y 20, w 100, h 60 gives center (60, 50) and
		// radius 50. Anchor values other than 3 and 20 leave the hit fields at 0.
		if (drawAnchor == 3) {
			switch (hitAnchor) {
			case 3:
				hitX = x;
				hitY = y;
				hitW = w / 2;
				break;
			case 20:
				hitX = x - w / 2;
				hitY = y - h / 2;
				break;
			}
		} else if (drawAnchor == 20) {
			switch (hitAnchor) {
			case 3:
				hitX = x + w / 2;
				hitY = y + h / 2;
				hitW = w / 2;
				break;
			case 20:
				hitX = x;
				hitY = y;
				break;
			}
		}
	}

	private void setType() {
		switch (type) {
		case TYPE_BIG_SMALL:
			// Only the scaled variant needs a second bitmap; it is built once here and drawn at
			// the same x, y and anchor while pressed.
			buttonSmallImg = createZoomBitMap(buttonImg, 0.8f, 0.8f);
			break;
		}
	}

	/** 绘图函数 */
	public void drawButton() {
		switch (type) {
		case TYPE_BIG_SMALL:
			drawBigSmall();
			break;
		case TYPE_DARK_LIGHT:
			drawDarkLight();
			break;
		}
	}

	private void drawDarkLight() {
		if (isTouch) {
			drawMyImage(buttonImg_light, x, y, drawAnchor, 0);
		} else {
			drawMyImage(buttonImg_dark, x, y, drawAnchor, 0);
		}
	}

	private void drawBigSmall() {
		if (isTouch) {
			drawImage(buttonSmallImg, x, y, drawAnchor, 0);
		} else {
			drawMyImage(buttonImg, x, y, drawAnchor, 0);
		}
	}

	private void touchDownButton() {
		switch (type) {
		case TYPE_BIG_SMALL:
		case TYPE_DARK_LIGHT:
			isTouch = true;
			break;
		}
	}

	public void releaseButton() {
		switch (type) {
		case TYPE_BIG_SMALL:
		case TYPE_DARK_LIGHT:
			isTouch = false;
			break;
		}

	}

	/** 按键处于按下状态时，判断指定点是否在按键范围内 */
	public boolean isTouch(float tx, float ty) {
		// Returns false whenever the button is not already down, so a point counts only after
		// touch() has pressed it.
		if (isTouch) {
			switch (hitAnchor) {
			case 3:
				if (isHitArc(tx, ty, hitX, hitY, hitW)) {
					return true;
				}
				break;
			case 20:
				if (isHitRect(tx, ty, hitX, hitY, w, h)) {
					return true;
				}
				break;
			}
		}

		return false;
	}

	/** 触碰按键 */
	public void touch(float tx, float ty) {
		switch (hitAnchor) {
		case 3:
			
			if (isHitArc(tx, ty, hitX, hitY, hitW)) {
				touchDownButton();
			}
			break;
		case 20:
			
			if (isHitRect(tx, ty, hitX, hitY, w, h)) {
				touchDownButton();
			}
			break;
		}
	}

	/** 按键是否处于按下状态 */
	public boolean isTouch() {
		return isTouch;
	}
}
