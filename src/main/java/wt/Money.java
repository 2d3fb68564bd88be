/*
 * A collectible coin or gem pops out of a spawn point, arcs under gravity, rests, then flies to a
 * fixed screen point, where it is flagged for removal. The constructor picks a random side and
 * horizontal speed, sets the value and target by type, and starts the jump. Each frame, run()
 * steps a state machine: it jumps until the fall speed matches the launch speed, rests 40 frames,
 * then turns the heading toward the target and moves along it. Callers poll canRemove() after
 * run().
 */
package wt;

import com.wt.tool.Tools;

import st.STPlay;

public class Money extends Tools {
	public static final byte TYPE_GOLD = 0;// 金币

	public static final byte TYPE_SILVER = 1;// 银币

	public static final byte TYPE_GEM = 2;// 宝石

	private byte type;// 类型

	private float x, y;// 坐标
	private float my, mx;// 记录开始坐标

	private int sbIndex;
	private int dxIndex;

	private int money;
	private int gem;

	private float targetX, targetY;// 目标x,y
	private float sp;// 收集速度算法
	private float speed;// 跳出时水平移动的速度
	private float angle_speed = 30;// 转向速度
	private float gold_speed = scaleSzieX(20);// 飞向目标的移动速度
	/**
	 * Heading in degrees as goldMove reads it: 0 moves up (y falls), 90 right, 180 down and 270
	 * left.
	 */
	private int angle;// 移动的角度
	private int stopTimer;

	private boolean isCanRemove;// 是否可以删除

	private float speedY;// 跳跃Y速度

	private int dir;

	/**
	 * Holds the current vertical velocity during the jump; it starts at JUMP_POWER and grows by
	 * WORLD_G each frame.
	 */
	private float gravity;
	private final float WORLD_G = 1.1f;
	private final float JUMP_POWER = -scaleSzieY(16);// 跳起速度

	private static final byte STATE_STOP = 0;// 停留
	private static final byte STATE_JUMP = 1;// 跳跃
	private static final byte STATE_MOVE_TO = 2;// 飞向目标

	private byte state;

	public Money(byte type, float musterX, float musterY) {
		this.type = type;
		this.x = musterX;
		this.y = musterY;
		my = musterY;
		mx = musterX;
		dir = this.nextInt(2);
		// speed gets scaleSzieX(0.03f) added temp times plus scaleSzieX(0.5f), so each item drifts
		// sideways at its own rate.
		int temp = this.nextInt(50);
		for (int i = 0; i < temp; i++) {
			speed += scaleSzieX(0.03f);
		}
		speed += scaleSzieX(0.5f);
		// Gold and silver share one target point and the gem has another; any other type keeps
		// zero value and a (0,0) target.
		switch (type) {
		case TYPE_GOLD:
			money = 50;
			targetX = scaleSzieX(50);
			targetY = scaleSzieY(84);
			break;
		case TYPE_SILVER:
			money = 10;
			targetX = scaleSzieX(50);
			targetY = scaleSzieY(84);
			break;
		case TYPE_GEM:
			gem = 1;
			targetX = scaleSzieX(214);
			targetY = scaleSzieY(89);
			break;
		}
		// ===========================
		jump();
	}

	public void setSBindex(int index) {
		sbIndex = index;
	}

	public void setDXindex(int index) {
		dxIndex = index;
	}

	private void jump() {
		state = STATE_JUMP;
		gravity = JUMP_POWER;
	}

	public void drawMoney() {
		switch (type) {
		case TYPE_GOLD:
			
			break;
		}
	}

	public void run() {
		runNormal();
	}

	private void runNormal() {
		switch (state) {
		case STATE_STOP:
			stopTimer++;
			if (stopTimer > 40) {
				state = STATE_MOVE_TO;
				calcSP();
			}
			break;
		case STATE_JUMP:
			runJump();
			break;
		case STATE_MOVE_TO:
			runMoveTo();
			break;
		}
	}

	public int getMoney() {
		return money;

	}

	private void calcSP() {
		sp = Math.abs(x - targetX) / Math.abs(y - targetY);
		speed = scaleSzieX(40);

	
	}

	/** 移到指定坐标 */
	private void runMoveTo() {
		float tempP0 = Math.abs(targetY - y);
		float tempP2 = Math.abs(targetX - x);

		// The angle of the line to the target, measured from the horizontal: dx 100 and dy 100
		// give 45 degrees.
		float tempAngle = (float) (Math.atan(tempP0 / tempP2) * 180 / Math.PI);
		if (x > targetX) {
			if (y > targetY) {
				// The target is up and to the left, so the wanted heading is 270 plus that angle,
				// for example 315 for 45; the heading turns 30 degrees a frame and stops turning
				// within 2 degrees of it.
				float tAngle = 270 + tempAngle;
				if (Math.abs(angle - tAngle) > 180) {
					angle -= angle_speed;
				} else if (angle > tAngle + 2) {
					angle -= angle_speed;
				} else if (angle < tAngle - 2) {
					angle += angle_speed;
				}
			} else if (y < targetY) {
				float tAngle = 270 - tempAngle;
				if (Math.abs(angle - tAngle) > 180) {
					if (angle < tAngle) {
						angle += angle_speed;
					}
				} else if (angle < tAngle - 2) {
					angle += angle_speed;
				} else if (angle > tAngle + 2) {
					angle -= angle_speed;
				}
			}
		} else if (x < targetX) {
			if (y > targetY) {
				// Up and to the right: 90 (right) less the angle above the horizontal.
				float tAngle = 90 - tempAngle;
				if (Math.abs(angle - tAngle) > 180) {
					angle += angle_speed;
				} else if (angle < tAngle - 2) {
					angle += angle_speed;
				} else if (angle > tAngle + 2) {
					angle -= angle_speed;
				}
			} else if (y < targetY) {
				float tAngle = tempAngle + 90;
				if (Math.abs(angle - tAngle) > 180) {
					angle += angle_speed;
				} else if (angle < tAngle - 2) {
					angle += angle_speed;
				} else if (angle > tAngle + 2) {
					angle -= angle_speed;
				}
			}
		}

		goldMove();
	}

	private void goldMove() {
		// A negative heading is reset to 359 before wrapping, so the chain below sees values from
		// 0 to 359.
		if (angle < 0) {
			angle = 359;
		}
		angle %= 360;
		if (angle == 0 || angle == 360) {
			y -= gold_speed;
		} else if (angle > 0 && angle < 90) {
			// Motion is split linearly between the axes: heading 45 moves x right by half of
			// gold_speed and y up by half.
			x += (float) angle / 90 * gold_speed;
			y -= (float) (90 - angle) / 90 * gold_speed;
		} else if (angle == 90) {
			x += gold_speed;
		} else if (angle > 90 && angle < 180) {
			x += (float) (180 - angle) / 90 * gold_speed;
			y += (float) (angle - 90) / 90 * gold_speed;
		} else if (angle == 180) {
			y += gold_speed;
		} else if (angle > 180 && angle < 270) {
			x -= (float) (angle - 180) / 90 * gold_speed;
			y += (float) (270 - angle) / 90 * gold_speed;
		} else if (angle == 270) {
			x -= gold_speed;
		} else if (angle > 270 && angle < 360) {
			x -= (float) (360 - angle) / 90 * gold_speed;
			y -= (float) (angle - 270) / 90 * gold_speed;
		}

		// Within scaleSzieX(50) of the target the item is flagged for removal; gold adds 50 and
		// silver 10 to the score, and a gem adds nothing here.
		if (Math.hypot(x - targetX, y - targetY) < scaleSzieX(50)) {
			isCanRemove = true;
			switch (type) {
			case TYPE_GOLD:
				STPlay.addScore(50);
				break;
			case TYPE_SILVER:
				STPlay.addScore(10);
				break;
			}
		}
	}

	public boolean canRemove() {
		return isCanRemove;
	}
	private void runJump() {
		switch (dir) {
		case 0:
			x -= speed;
			break;
		case 1:
			x += speed;
			break;
		}
		speedY = gravity;
		gravity += WORLD_G;
		y += speedY;
		// If scaleSzieY(16) is 16, velocity climbs from -16 in steps of 1.1 for 30 frames, and the
		// summed moves leave y about 1.5 above where it started.
		if (gravity >= Math.abs(JUMP_POWER)) {
			state = STATE_STOP;
		}
	}
}
