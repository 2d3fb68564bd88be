/*
 * Hosts the game on a SurfaceView. It starts a GameThread on its holder and feeds surface creation
 * and destruction into that thread's wait state. Key and touch input goes first to the current
 * RenderBase. Unhandled touches are copied and queued as runnables, so renders handle them on the
 * game thread between frames. The thread and render fields are static and shared with MyActivity,
 * so SetRender must run before any other call that uses them.
 */
package com.wt.chllk;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.wt.tool.Tools;

import wt.Loading;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	public static GameThread thread;
	public static Loading loading;
	private Bitmap mBitmap;   
	public static RenderBase render;
	/**
	 * Only this constructor sets up music and sound through Tools; the attribute constructor does
	 * not.
	 */
	public GameView(Context context) {
		super(context);
		Init();
		Tools.music_init(context);
		Tools.sound_init(context);
		
	}

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Init();
	}

	private void Init() {
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
	}

	/**
	 * Starts a new loop, which runs its queued work and then waits until surfaceCreated calls
	 * OnCreated.
	 */
	public void SetRender(RenderBase render) {
		if (thread != null) {
			thread = null;
			System.gc();
		}
		this.render = render;
		thread = new GameThread(render, getHolder());
		thread.start();
	}
	/**
	 * The static field changes at once, so input reaches the new render immediately, while the
	 * loop swaps in its own copy only at the start of its next pass.
	 */
	public static final void setRenderBase(RenderBase nextRunRenderBase){
		render = nextRunRenderBase;
		thread.setRenderBase(render);
	}
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		 
		if (render instanceof MyKeyListener
				&& ((MyKeyListener) render).onKeyDown(keyCode, event))
			return true;
		// The back key is consumed so that back never leaves through the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK){
			return true;}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onTouchEvent(final MotionEvent e) {
		
		if (render instanceof MyKeyListener
				&& ((MyKeyListener) render).onTouchEvent(e)) {
			return true;
		}
		// The coordinates are read later, on the game thread, after Android has recycled e, so
		// they are read from a copy that is recycled once handled.
		final MotionEvent copy = MotionEvent.obtain(e);
		// These values come from the original event; only the coordinates are read from the copy.
		final int type = e.getAction();
		final long downtime = e.getDownTime();
		final long eventtime = e.getEventTime();
		final int pointCount = e.getPointerCount();
		// Each pointer is reported with its index and the total count. A two-finger event gives
		// two onTouch calls, with i 0 and then 1.
		thread.AddRunnable(new Runnable() {
			@Override
			public void run() {
				if (pointCount != 0) {
					for (int i = 0; i < pointCount; i++) {
						try {
							render.onTouch(type, (copy.getX(i) ), (copy.getY(i)), downtime,
									eventtime, pointCount, i);
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						}
					}
				}
				copy.recycle();
			}
		});
		// Every touch that reaches this point is reported as handled, so the rest of the gesture
		// keeps coming to this view.
		return true;
	}
	
	boolean enabled = true;

	
	/**
	 * The loop parks at its next empty-queue check, while the render is told to pause at once.
	 */
	public void GamePause() {
		thread.onPause();
		callPause();
	}

	/**
	 * Only wakes the loop; the render's callResume comes from the activity's focus change.
	 */
	public void GameResume() {
		thread.onResume();
	}
	
	public void callPause(){
		render.callPause();
	}
	public void callResume(){
		render.callResume();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if(thread!=null)
		thread.OnCreated();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The loop finishes its current pass and then waits at its next empty-queue check.
		thread.OnDestroyed();
	}

	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Log.i("gameview","onDetachedFromWindow");
		
	}
	/**
	 * Blocks the caller until the game thread has ended.
	 */
	public void GameExit(){
		thread.onExit();
	}

}
