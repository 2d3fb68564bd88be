/*
 * Models a shot drawn as a white line from a source point toward a target. Each run call moves the
 * head (x, y) and, after a short delay, the tail (mx, my) by the same step, so the line keeps a
 * fixed length. drawBullet renders the line from tail to head, and canRemove reports once the tail
 * has left the screen.
 */
package wt;

import com.wt.tool.Tools;

public class Bullet extends Tools {
	private float x, y;//当前子弹位置
	/**
	 * Tail of the drawn line. It starts at the spawn point and only follows the head once isMove
	 * is set.
	 */
	private float mx, my;//偏移位置(===画线用)
	
	private int angle;//已转换的角度
	private float targetX, targetY;///目标位置
	private float sourceX, sourceY;//出发点
	private float speed;//速度
	/**
	 * Ratio |dx| / |dy| of the source-to-target offset. Diagonal moves use it to scale the step on
	 * the shorter axis.
	 */
	private float sp;//速度比
	private boolean isCanRemove, isMove;
	private int waitTimer;//等待时间
	private float mw;//偏移
	private float w;
	
	
	/**
	 * 
	 * @param x  子弹出现的位置
	 * @param y
	 * @param targetX 目标点
	 * @param targetY
	 */
	public Bullet(float x, float y, float targetX, float targetY) {
		this.x = x;
		this.y = y;
		this.mx = x;
		this.my = y;
		
		this.targetX = targetX;
		this.targetY = targetY;
		this.sourceX = x;
		this.sourceY = y;

		// calcSp must run after source and target are stored, because it reads them.
		speed = scaleSzieX(20);
		calcSp();
		
		mw = 1f;//偏移
	}

//===============================================
	
	/**计算速度比*/
	private void calcSp(){
		// Example: source (0, 0) and target (300, -100) give sp = 300 / 100 = 3. When source and
		// target share y, this divides by zero, but only the horizontal branches of move run then,
		// and they never read sp.
		sp=Math.abs(targetX-sourceX)/Math.abs(targetY-sourceY);
	}
	
	
	public void run() {
		move();
		// move runs before the counter, so the first two calls move only the head. isMove turns
		// true once waitTimer reaches 2, above mw, so from the third call on the tail trails the
		// head by two steps.
		if(++waitTimer>mw){
			isMove=true;
		}
	}
	

	private void move() {
		// Straight vertical and horizontal paths are matched by exact equality. If source equals
		// target, no branch matches and the bullet never moves.
		if (sourceX == targetX && sourceY > targetY) {
			y -= speed;
			if(isMove){
				my -= speed;
			}
		} else if(sourceY == targetY && sourceX < targetX){
			x += speed;
			if (isMove){
				mx += speed;
			}
		}else if(sourceX == targetX && sourceY < targetY){
			y += speed;
			if (isMove) {
				my += speed;
			}
		}else if(sourceY == targetY && sourceX > targetX){
			x -= speed;
			if (isMove) {
				mx -= speed;
			}
		}
		//斜向:沿较长的轴按速度移动,另一轴按速度比
		else if(targetX>sourceX && targetY<sourceY){
			if(targetX-sourceX>sourceY-targetY){
				x+=speed;
				y-=speed/sp;
				if(isMove){
					mx+=speed;
					my-=speed/sp;
				}
			}else{
				// When |dy| is at least |dx|, including the equal case sp = 1, y takes the full
				// step and x is scaled by sp.
				y-=speed;
				x+=speed*sp;
				if (isMove) {
					my -= speed;
					mx += speed * sp;
				}
			}
		} else if (targetX > sourceX && targetY > sourceY) {
			if (targetX - sourceX > targetY - sourceY) {
				x += speed;
				y += speed / sp;
				if(isMove){
					mx += speed;
					my += speed / sp;
				}
			}else{
				x+=speed*sp;
				y+=speed;
				if (isMove) {
					mx += speed * sp;
					my += speed;
				}
			}
		}else if (targetX < sourceX && targetY > sourceY) {
			if (sourceX - targetX > targetY - sourceY) {
				x -= speed;
				y += speed / sp;
				if (isMove) {
					mx -= speed;
					my += speed / sp;
				}
			}else{
				y+=speed;
				x-=speed*sp;
				if (isMove) {
					my += speed;
					mx -= speed * sp;
				}
			}
		}else if (targetX < sourceX && targetY < sourceY) {
			if (sourceX - targetX > sourceY - targetY) {
				x -= speed;
				y -= speed / sp;
				if(isMove){
					mx -= speed;
					my -= speed / sp;
				}
			}else{
				y-=speed;
				x-=speed*sp;
				if (isMove) {
					my -= speed;
					mx -= speed * sp;
				}
			}
		}
		//越界即可移除
		if(mx<0||mx>SCREEN_WIDTH||my<0||my>SCREEN_HEIGHT){
			isCanRemove=true;
		}
	}

	public boolean canRemove() {
		return isCanRemove;
	}

	
	public void drawBullet(){
		drawLine(mx, my, x, y, 0xf0ffffff);
	}

	/**
	 * Moves the head to a fixed offset from (x, y), chosen by the angle band that angle falls in.
	 * A value outside 0 to 360 leaves the head unchanged.
	 */
	public void setXY(int x, int y) {
		if (angle >= 0 && angle < 30) {
			this.x = x + 10;
			this.y = y;
		}
		if (angle >= 30 && angle < 60) {
			this.x = x + 15;
			this.y = y + 6;
		}
		if (angle >= 60 && angle < 120) {
			this.x = x + 19;
			this.y = y + 14;
		}
		if (angle >= 120 && angle < 150) {
			this.x = x + 19;
			this.y = y + 16;
		}
		if (angle >= 150 && angle < 210) {
			this.x = x + 13;
			this.y = y + 19;
		}
		if (angle >= 210 && angle < 240) {
			this.x = x + 13;
			this.y = y + 19;
		}
		if (angle >= 240 && angle < 300) {
			this.x = x + 4;
			this.y = y + 9;
		}
		if (angle >= 300 && angle < 330) {
			this.x = x + 4;
			this.y = y + 9;
		}
		if (angle >= 330 && angle <= 360) {
			this.x = x + 10;
			this.y = y ;
		}
	}
	
	public boolean hit(float rx, float ry, float rw, float rh){
		return false;
	}
	
}
