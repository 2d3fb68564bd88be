/*
 * Contract for game screens: GameThread draws them when isPaint is true and calls process on each
 * pass.
 */
package com.wt.chllk;

public interface RenderBase {	
	boolean enter();
	void leave();
	
	void draw();
	void process();
	
	boolean isPaint();
	
	void callPause();
	void callResume();
	
	void repaint();
	
	 void onTouch(int type, float x, float y, long downTime,
			long eventTime, int MaxPointerId, int currPointerId);
	 
	 void pay_retry();
	 
	 void pay_passMission();
	
}
