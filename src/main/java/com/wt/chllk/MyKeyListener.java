/*
 * Lets a render take key and touch events first; returning true consumes them.
 */
package com.wt.chllk;

import android.view.KeyEvent;
import android.view.MotionEvent;

public interface MyKeyListener {
	boolean onKeyDown(int keyCode, KeyEvent event);
	boolean onTouchEvent(MotionEvent e);
}
