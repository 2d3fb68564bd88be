package com.wt.chllk;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.wt.tool.Tools;

import java.util.ArrayList;

/**
 * Runs the game loop on its own thread. It swaps in the pending render, drains queued runnables,
 * then draws and steps the current render once per pass.
 */
public class GameThread extends Thread {

	private RenderBase render;
	private RenderBase nextBase;
	private ArrayList<Runnable> runnableQueue;
	private SurfaceHolder holder;
	private boolean isDone;
	private boolean isCreate;
	private boolean isPause;

	public GameThread(RenderBase render, SurfaceHolder holder) {
		nextBase = this.render = render;
		this.holder = holder;
		runnableQueue = new ArrayList<Runnable>();
		isDone = false;
		isCreate = false;
		isPause = false;
	}

	public void setRenderBase(RenderBase render) {
		synchronized (this) {
			nextBase = render;
		}

	}

	public void rePaint() {
		Canvas canva = null;
		try {
			canva = holder.lockCanvas(null);
			Tools.canvas = canva;
			if (canva != null) {
				canva.drawColor(0xc8000000);

				render.draw();
			}
		} finally {
			if (canva != null)
				holder.unlockCanvasAndPost(canva);
		}

	}

	public void OnCreated() {
		synchronized (this) {
			isCreate = true;
			notify();
		}
	}
	public void OnDestroyed(){
		synchronized(this){
			isCreate = false;
			notify();
		}
	}
	public void onPause() {
		synchronized (this) {
			isPause = true;
		}
	}

	public void onResume() {
		synchronized (this) {
			isPause = false;
			notify();
		}
	}

	/**
	 * Blocks the caller until the loop returns. It must not be called from this thread, or join
	 * never returns.
	 */
	public void onExit() {
		synchronized (this) {
			isDone = true;
			notify();
		}
		try {
			this.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void AddRunnable(Runnable runnable) {
		synchronized (this) {
			runnableQueue.add(runnable);
		}
	}

	public Runnable GetRunnable() {
		synchronized (this) {
			return ((runnableQueue.size() > 0)) ? runnableQueue.remove(0) : null;
		}
	}

	@Override
	public void run() {
		// The loop checks isDone without holding the lock. Exit is also caught after the wait
		// below, where isDone is read under the lock.
		while (!isDone) {
			// Thread.State would shadow a plain import, so the game state class is fully qualified
			st.State.nextState();
			// 添加新状态的render
			synchronized (this) {
				// The render is swapped only here, at the start of a pass. That way a render set
				// by setRenderBase never replaces the current one in the middle of a draw.
				if (render != nextBase) {
					render = nextBase;
				}
			}
			// 检测是否有需要处理的runnable
			synchronized (this) {
				// Runnables run while this thread holds its own monitor. AddRunnable callers block
				// until the whole queue is drained. A runnable that queues another is fine,
				// because the lock is reentrant.
				for (Runnable runnable = GetRunnable(); ; runnable = GetRunnable()) {
					if (runnable == null) {
						// The thread sleeps only when the queue is empty, while paused or while
						// there is no surface. OnCreated, onResume and onExit wake it.
						while (NeedWait()) {
							try {
								this.wait();
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						if (isDone)
							return;
						break;
					} else {
						runnable.run();

					}
				}
			}
			synchronized (holder) {

				Canvas canva = null;
				long begtime = System.currentTimeMillis();

				if (render.isPaint()) {

					try {
						canva = holder.lockCanvas(null);
						Tools.canvas = canva;
						if (canva != null) {
							canva.drawColor(0xc8000000);
							render.draw();
						}
					} finally {
						if (canva != null)
							holder.unlockCanvasAndPost(canva);
					}
				}
				render.process();

				long runtime = System.currentTimeMillis() - begtime;
				// Frames that take under 20 ms are padded up to 30 ms in total, for example 12 ms
				// of work plus an 18 ms sleep. Frames of 20 ms or more get no sleep.
				if (runtime < 20)
					try {
						sleep(30 - runtime);
					} catch (InterruptedException e) {
					}

			}
		}
	}

	private boolean NeedWait() {
		// The pause and surface checks are skipped once isDone is set, so exit always ends the
		// wait.
		return !isDone && (isPause || !isCreate);
	}
}
