/*
 * Abstract base for moving characters drawn on the map, holding position, size, hit box, speeds
 * and gravity values built from scaled constants. Subclasses call run() each frame to place the
 * hit box and copy speed into moveSpeed, and use runSpeed() and runGravityUD() to speed up
 * sideways and fall. drawY() returns y for map draw order.
 */
package wt;

import android.graphics.Bitmap;

import com.wt.tool.Tools;

public abstract class Role extends Tools implements MapElement {
	public static final float SPEED_UD = scaleSzieY(5);
	// ========================
	public static final float WORLD_G_UD = scaleSzieY(0.7f);// 上下的重力是0.7
	public static final float WORLD_G_LR = scaleSzieY(1);// 左右的重力是1
	public static final float SUPER_JUMP_POWER = -scaleSzieY(35);// 大招跳起速度
	// ========================
	public float my;
	public int ap;
	public int hp;// 生命
	protected float maxHp;
	protected boolean isWin;

	public float w, h;// 宽度高度
	public float x, y;// 坐标
	public float mx;

	public float hitX, hitY;
	public float hitW;// 碰撞框宽度
	public float hitH;// 碰撞框高度
	protected float adornmentHitY;
	protected float adornmentH;
	protected float hitPosLX;// 碰撞框位置相对于图片的偏移
	protected float hitPosRX;// 碰撞框位置相对于图片的偏移

	public float treadX, treadY;

	public byte type;

	protected int state;
	private boolean isDirLeft;

	protected int aniFrame;

	protected float normalSpeed;// 正常速度
	protected float doubleSpeed;// 加速速度
	protected float speed;// 速度
	private float moveSpeed;
	protected float maxSpeed;

	private float moveXSpeed;
	protected float jumpPower;
	protected float gravityLR;
	protected float gravityUD;
	public boolean isTread;
	protected boolean isTreadAdo;
	protected boolean isHighAdo;

	// 时间
	protected int fastRunTimer;// 加速执行时间
	protected int wudiTimer;// 无敌时间
	protected int slowTimer;// 减速执行时间

	private boolean isHaveHufu;
	private int mifanNum;
	private int mod;
	private int jumpNum;

	public void init() {

	}

	protected void run() {
		hitX = x + hitPosRX;
		// The hit box is centred vertically on y and shifted sideways by hitPosRX only.
		hitY = y - hitH / 2;
		moveSpeed = speed;
	}

	public void setState(int state) {
		// Resetting aniFrame makes each new state start its animation from the first frame.
		aniFrame = 0;
		this.state = state;
	}

	public void setXY(float _x, float _y) {
		x = _x;
		y = _y;
	}

	public float moveSpeed() {
		return moveSpeed;
	}

	public float getH() {
		return h;
	}

	public void setMod(int mod) {
		this.mod = mod;
	}

	public float getSpeed() {
		return speed;
	}
	
	protected void runGravityUD() {
		// Velocity grows by WORLD_G_UD on every call and is then added to y, so a fall speeds up
		// until gravityUD is reset.
		gravityUD += WORLD_G_UD;
		y += gravityUD;
	}
	
	public Role(){
		
	}

	public Role(Bitmap myImage, float hitPosLX, float hitPosRX) {
		w = myImage.getWidth();
		h = myImage.getHeight();
	}

	// -----------------------------
	@Override
	public void drawElement() {

	}

	@Override
	public boolean isFly() {
		return false;
	}

	@Override
	public float drawY() {
		return y;
	}

	// ----------
	protected void flyHit() {

	}

	protected void runSpeed() {
		// speed can pass maxSpeed by up to one step: at 9.5 with a max of 10 and a step of 1, it
		// ends at 10.5.
		if (speed < maxSpeed) {
			speed += WORLD_G_LR;
		}
	}

	public void setWin() {
		isWin = true;
	}
	
	protected void setWH(int id){
		Bitmap tempImg = getMyImage(id);
		w = tempImg.getWidth();
		h = tempImg.getHeight();
	}
}
