package com.wt.chllk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.wt.tool.Tools;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's surface: Robolectric's own SurfaceView holder hands out no canvas, so the game
 * thread would never draw. This one gives it a screen-sized bitmap to draw each frame on, as a
 * device's surface would.
 */
@Implements(SurfaceView.class)
public class HostSurfaceView extends ShadowSurfaceView {

	private final Screen screen = new Screen();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return screen;
	}

	/**
	 * The same Screen as getHolder, so boot finds the callbacks the game registered through
	 * getHolder.
	 */
	@Override
	public FakeSurfaceHolder getFakeSurfaceHolder() {
		return screen;
	}

	/** The holder: one bitmap the size of the screen, kept between frames. */
	public static class Screen extends FakeSurfaceHolder {
		private Bitmap frame;
		private volatile int frames;

		@Override
		public Canvas lockCanvas() {
			return lockCanvas(null);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			if (frame == null) {
				// Made once and kept, so a frame that draws only part of the screen keeps the rest
				// of the previous one.
				frame = Bitmap.createBitmap(Tools.SCREEN_WIDTH, Tools.SCREEN_HEIGHT, Bitmap.Config.ARGB_8888);
			}
			// A new canvas on each lock but always the same bitmap; the dirty rect is not applied.
			return new Canvas(frame);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			// Only the game thread writes this, so ++ on the volatile loses no count; the host
			// only reads it.
			frames++;
		}

		/** How many frames the game thread has drawn. */
		public int frames() {
			return frames;
		}

		/** A copy of the last frame drawn; the game thread draws holding this holder's lock. */
		public Bitmap copy() {
			synchronized (this) {
				return frame == null ? null : frame.copy(Bitmap.Config.ARGB_8888, false);
			}
		}
	}
}
