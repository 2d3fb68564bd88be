/*
 * Scenery pieces that roles can bump into or stand on. run() turns the position (y at the image
 * bottom) and the offsets into a hit box and a tread box, which the three tests compare against a
 * role's box. A hitPosLX of -1 switches every test off, and isCanHit must also be true.
 */
package wt;

import com.wt.tool.Tools;

public class MyAdornment extends Tools {

	public float x, y;

	public byte type;

	public float w, h;

	public float hitX, hitY;
	public float hitW;// 碰撞框宽度

	public float hitH;// 碰撞框高度

	protected float hitPosLX;// 碰撞框位置相对于图片的偏移
	protected float hitPosRX;// 碰撞框位置相对于图片的偏移
	protected float hitPosY;// 碰撞框位置相对于图片的偏移
	public float treadX, treadY;
	
	protected float sortPosY;
	public float sortY;
	
	public float worldH;
	
	protected float treadPosY;

	protected float treadW, treadH;

	protected int aniFrame;

	protected int state;

	protected boolean isCanRemove;

	protected boolean isCanHit;

	protected int onType;

	public boolean isRunHit(float hitX, float hitY, float hitW, float hitH) {
		if(hitPosLX == -1){
			return false;
		}
		return isHit(hitX, hitY, hitW, hitH, this.hitX, this.hitY, this.hitW,
				this.hitH) && isCanHit;
	}

	public boolean isJumpHit(float hitX, float hitY, float hitW, float hitH) {
		if(hitPosLX == -1){
			return false;
		}
		return isHit(hitX, hitY, hitW, hitH, treadX, treadY, treadW, treadH) && isCanHit;
	}

	//参数为角色y坐标和高度
	public boolean isOnline(float y, float h) {
		if(hitPosLX == -1){
			return false;
		}
		// Checks vertical overlap alone, plus isCanHit: a role at y 100 with h 50 meets a box at
		// hitY 120 with hitH 10, since 150 > 120 and 100 < 130.
		return y + h > this.hitY && y < this.hitY + this.hitH && isCanHit;
	}

	public boolean canRemove() {
		return isCanRemove;
	}

	// 主动销毁
	public void remove() {
		isCanRemove = true;
	}

	public float getW() {
		return w;
	}

	public float getH() {
		return h;
	}

	public void setXY(float _x, float _y) {
		x = _x;
		y = _y;
	}

	public void setState(int state) {
		this.state = state;
	}

	protected void run() {
		hitX = x + hitPosLX;
		// A sortPosY of -1 hangs the hit box from the image top and leaves sortY at -1; any other
		// value puts both sortPosY above y.
		if(sortPosY == -1){
			hitY = y - h + hitPosY;
			sortY = -1;
		}else{
			hitY = y - sortPosY;
			sortY = y - sortPosY;
		}
		treadX = x + hitPosLX;
		treadY = y - h + treadPosY;
	}

	public void setOnType(int onType) {
		this.onType = onType;
	}

	public byte getType() {
		return type;
	}
	public void beHit(){
		
	}
}
