/*
 * Drives a horizontal scroller that snaps to pages of width moveDistance. onTouch drags sx with
 * the finger, and on release it picks either MST_MOVE, which snaps relative to lastx, or MST_BACK,
 * which returns sx inside the range 0 to -moveIndexLen*moveDistance. run must then be called once
 * per frame to step sx by speed until the state becomes MST_STOP. Set moveDistance and the page
 * count first, because the snap and index math divide by moveDistance.
 */
package st;

import android.view.MotionEvent;

public class SlidingOperation {

	// 滑动方向或是状态
	public static final byte MST_STOP = 0;
	public static final byte MST_SLOWMOVE = 1;
	public static final byte MST_MOVE = 2;
	public static final byte MST_FASTMOVE = 3;
	public static final byte MST_BACK = 4;
	
	//当前坐标
	public float sx,sy;
	//拉动的距离
	float moveDistance;
	//拉动速度
	float speed;
	//触摸时的x坐标
	float touchDownX;
	float lastx;
	
	public int moveIndexLen; //最大索引
	int moveIndex;//移动索引， 第几屏
	/**
	 * Stores the last page index, not the count: 3 pages gives 2, so the leftmost allowed sx is
	 * -2*moveDistance.
	 */
	public void setMoveIndexLen(int moveIndexLen) {
		this.moveIndexLen = moveIndexLen-1;
	}
	// 滑动当前的状态，
	byte moveState;
	
	public void setMoveState(byte moveState) {
		this.moveState = moveState;
	}

	public static SlidingOperation getSo(){
		return new SlidingOperation();
	}
	
	@SuppressWarnings("unused")
	public void run(){
		
		
		switch (moveState) {
		case MST_MOVE:
			
			// Each frame recomputes the offset from lastx, and the part past whole pages picks the
			// direction. With moveDistance 100, lastx 0 and sx -170: tempx1 is 170 and tempx is
			// 70, at least half a page, so n is 200 and sx steps toward -200.
			float tempx1 = Math.abs(sx - lastx);
			float tempx  ;
			if (tempx1 > moveDistance) {
				// 根据滑动的距离计算实际需要滑动的范围
				float i = tempx1 % moveDistance;
				tempx = i;
			}else {
				tempx =  tempx1;
			}
			if (tempx < moveDistance/2) {
				// 回到原始坐标
				float n = (((int)(tempx1/moveDistance))*moveDistance);
				 if(sx - lastx > 0){
					 sx -= speed;
					 if (sx < lastx + n  ) {
						sx = lastx + n ;
						setMoveState(MST_STOP);
					}
				 }else if (sx - lastx < 0) {
					 sx += speed;
					 if (sx > lastx - n  ) {
						sx = lastx - n ;
						setMoveState(MST_STOP);
					}
				 }
			}else if (tempx >= moveDistance/2) {
				// 收到设置的像素之外
				float n = (((int)(tempx1/moveDistance)+1)*moveDistance);
				if(sx - lastx > 0){
					 sx += speed;
					 if (sx > lastx + n ) {
						sx = lastx + n ;
						// Index moves by one however many pages n covers; a positive drag lowers
						// it, down to the first page.
						if (moveIndex > 0) {
							moveIndex--;
						}
						setMoveState(MST_STOP);
					}
				 }else if (sx - lastx < 0) {
					 sx -= speed;
					 if (sx < lastx - n  ) {
						sx = lastx - n;
						if (moveIndex<moveIndexLen) {
							moveIndex++;
						}
						setMoveState(MST_STOP);
					}
				 }
				
			}
			// Runs on every frame of a move, so speed decays while sliding.
			runSpeed();
			break;
		case MST_BACK:
			// An edge reached exactly also stops the move.
			if (sx >= 0) {
				sx -= speed;
				if (sx < 0) {
					sx = 0;
					setMoveState(MST_STOP);
				}
			}
			if (sx <= -1 * moveIndexLen * moveDistance) {
				sx += speed;
				if (sx > -1 * moveIndexLen * moveDistance) {
					sx = -1 * moveIndexLen * moveDistance;
					setMoveState(MST_STOP);
				}
			}
			runSpeed();
			break;

		default:
			break;
		}
	}

	// 设置滑动的距离
	public void setMoveDistance(float moveDistance) {
		this.moveDistance = moveDistance;
	}

	// 设置滑动的速度
	public void setSpeed(float speed) {
		// 实际滑动效果与预期效果 单位比 10:1
		this.speed = speed / 10f;
	}

	// 对speed进行处理，使滑动过程更平滑。
	public void runSpeed() {
		// Lowers speed by 1 per call and stops once speed is at or below 10, so long moves ease
		// down to roughly 10 per frame.
		if (speed > 10) {
			speed -= 1;
		}
	}

	/**
	 * 点击事件传入此处
	 * @param type 触屏事件的不确定因素
	 * @param x touch的x坐标
	 * @param y touch的y坐标
	 * @param downTime 点击按下的时间
	 * @param eventTime 事件发生的时间
	 * 
	 * 系统定义的类型##
	 *  ACTION_CANCEL = 3;
	 *  ACTION_DOWN = 0;
	 *  ACTION_MOVE = 2;
	 *  ACTION_OUTSIDE = 4;
	 *  ACTION_POINTER_DOWN = 5;
	 *  ACTION_POINTER_UP = 6;
	 *  ACTION_UP = 1;
	 * 	
	 *  ACTION_POINTER_ID_MASK = android.view.MotionEvent.POINTER_ID_MASK;
	 *  ACTION_POINTER_ID_SHIFT = android.view.MotionEvent.POINTER_ID_SHIFT;  
	 */
	public void onTouch(int type, float x, float y, long downTime, long eventTime) {

		switch (type) {
		case MotionEvent.ACTION_DOWN:
			// MST_STOP*MST_SLOWMOVE is 0, i.e. MST_STOP, so the snap origin lastx is only taken
			// when idle and no touch is active.
			if (touchDownX == 0 && moveState == MST_STOP*MST_SLOWMOVE) {
				lastx = sx;
			}
			// Keeps the finger's offset from sx, so the drag does not jump; touchDownX 0 serves as
			// "no active touch".
			touchDownX = (x - sx);
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchDownX != 0) {
				sx = (x - touchDownX);
			}
			break;
		case MotionEvent.ACTION_CANCEL:break;
		case MotionEvent.ACTION_OUTSIDE:break;
		case MotionEvent.ACTION_POINTER_DOWN:break;
		case MotionEvent.ACTION_POINTER_UP:break;
		case  MotionEvent.ACTION_UP:
			float tempx1 = Math.abs(sx - lastx);
			float tempx  ;
			if (tempx1 > moveDistance) {
				// 根据滑动的距离计算实际需要滑动的范围
				float i = tempx1 % moveDistance;
				tempx = i;
			}else {
				tempx =  tempx1;
			}
			if (tempx != 0 && touchDownX != 0) {
				// Inside the page range it snaps at full page speed; otherwise it bounces back at
				// a speed scaled by the distance from lastx.
				if (this.sx < 0 && sx > -1*moveDistance* moveIndexLen) {
					setMoveState(MST_MOVE);
					setSpeed(moveDistance);
				}else {
					setMoveState(MST_BACK);
					setSpeed(tempx1);
				}
			}
			touchDownX = 0;
			break;

		default:
			break;
		}
	}
	/**
	 * 获得当前屏幕的索引
	 * @return
	 */
	public int getIndex(){
		// Rounds -sx/moveDistance with .5 going down: sx -150 over 100 gives 1, and sx -160 gives
		// 2.
		int index = (int)((- sx)/moveDistance);
		 if ((- sx)/moveDistance - index
			<= 0.5
			) {
			
		}else{
			index++;
		}
		return index;
	}
	/**
	 * 是否停止
	 * @return
	 */
	public boolean isStop(){
		return moveState == MST_STOP;
	}
}
