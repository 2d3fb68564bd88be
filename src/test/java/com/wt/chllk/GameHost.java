package com.wt.chllk;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part, shared by Play and the tests: starts the app as Android would (the activity,
 * then the surface, which sets the game thread going), lets real time pass with the main looper
 * idled along, sends touches and keys, and copies the screen the game thread last drew.
 */
public final class GameHost {

	public static ActivityController<MyActivity> controller;
	public static MyActivity activity;
	public static GameView view;
	/**
	 * toastsSeen and dialogSeen let report() print only what appeared since its last call.
	 */
	private static int toastsSeen;
	private static AlertDialog dialogSeen;

	private GameHost() {
	}

	/** Builds MyActivity and creates the game view's surface. */
	public static MyActivity boot() {
		// The host's media players answer a call made in the wrong state as a device does: with
		// an error, not by playing nothing.
		ShadowMediaPlayer.setCreateListener((player, shadow) ->
				shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		controller = Robolectric.buildActivity(MyActivity.class).setup();
		activity = controller.get();
		// Runs what the activity posted during setup before its views are looked up.
		idle();
		// The game view is taken as the first child of the content frame; the cast fails if
		// something else is put there.
		view = (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Robolectric never creates the surface itself. Calling surfaceCreated on each registered
		// callback is what starts the game thread.
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(view.getHolder());
		}
		return activity;
	}

	/** Stops the game thread; onExit joins it, so it is called from another thread. */
	public static void stop() throws InterruptedException {
		if (GameView.thread != null) {
			Thread exit = new Thread(GameView.thread::onExit);
			exit.start();
			// The wait is capped at 5 s, so a game thread that never ends leaves only the exit
			// thread behind.
			exit.join(5000);
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		report();
	}

	/** Lets the game run for ms of real time, idling the main looper forward with it. */
	public static void waitMs(long ms) {
		long end = System.currentTimeMillis() + ms;
		// Do-while, so ms of 0 or less still sleeps and idles once, for 15 ms.
		do {
			try {
				Thread.sleep(15);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			// The looper clock moves by the same 15 ms slept, so delays posted to the main thread
			// keep pace with real time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
			report();
		} while (System.currentTimeMillis() < end);
	}

	/** Waits until the condition holds; false when ms of real time pass first. */
	public static boolean waitFor(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean()) {
			// The condition is checked before the deadline, so one that holds on the last step
			// still counts.
			if (System.currentTimeMillis() > end) {
				return false;
			}
			waitMs(15);
		}
		return true;
	}

	/** One touch event, recycled once dispatched, as Android does with its input events. */
	public static void touch(long down, int action, float x, float y) {
		// All parts of a gesture share the down time passed in, so Android reads them as one
		// gesture.
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		activity.dispatchTouchEvent(event);
		// Recycled at once, so a game that keeps the event object rather than its values reads
		// reused data.
		event.recycle();
	}

	public static void tap(float x, float y) {
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x, y);
		// The 60 ms hold lets the game thread run passes between down and up.
		waitMs(60);
		touch(down, MotionEvent.ACTION_UP, x, y);
		settle();
	}

	public static void drag(float x1, float y1, float x2, float y2) {
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x1, y1);
		waitMs(40);
		// Ten equal steps, the tenth landing on the end point before the up. For 0 to 100 the
		// moves go 10, 20 … 100.
		for (int i = 1; i <= 10; i++) {
			touch(down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			waitMs(30);
		}
		touch(down, MotionEvent.ACTION_UP, x2, y2);
		settle();
	}

	/** The back key, to the dialog showing if there is one, as Android sends it. */
	public static void back() {
		// Read once before both events, so the up goes to the same target even if the down closed
		// the dialog.
		AlertDialog dialog = dialog();
		for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
			KeyEvent event = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
			if (dialog != null) {
				dialog.dispatchKeyEvent(event);
			} else {
				activity.dispatchKeyEvent(event);
			}
		}
		settle();
	}

	/**
	 * Waits until the game thread has run two more passes, so what was sent has been handled and
	 * drawn, then lets the main looper run what that posted.
	 */
	public static void settle() {
		HostSurfaceView.Screen holder = (HostSurfaceView.Screen) view.getHolder();
		int seen = holder.frames();
		// Two passes, because the one under way may have begun before the input arrived; the
		// second surely began after.
		waitFor(() -> holder.frames() >= seen + 2, 2000);
		// Then 100 ms for the main looper to run what those passes posted.
		waitMs(100);
	}

	/** The screen as it is now, a whole frame drawn after the call. */
	public static Bitmap screen() {
		settle();
		return ((HostSurfaceView.Screen) view.getHolder()).copy();
	}

	public static File shot(String name) throws IOException {
		// Relative to the working directory; mkdirs makes target/play on the first shot.
		File file = new File("target/play/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** The dialog showing now, or null. */
	public static AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The latest dialog stays known after it closes, so isShowing decides whether one is
		// showing now.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Clicks the button of that text on the dialog showing; false when there is none. */
	public static boolean button(String text) {
		AlertDialog dialog = dialog();
		if (dialog != null) {
			// Positive, then negative, then neutral; the first visible button with that text is
			// clicked.
			for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE,
					AlertDialog.BUTTON_NEUTRAL}) {
				Button button = dialog.getButton(which);
				if (button != null && button.getVisibility() == Button.VISIBLE
						&& text.contentEquals(button.getText())) {
					button.performClick();
					// Runs the click's handlers on the main looper, then gives the game thread 100
					// ms.
					idle();
					waitMs(100);
					return true;
				}
			}
		}
		return false;
	}

	/** Prints each dialog and toast text once, as it appears. */
	private static void report() {
		AlertDialog dialog = dialog();
		// Compared by identity, so each dialog is printed once however long it stays.
		if (dialog != null && dialog != dialogSeen) {
			dialogSeen = dialog;
			System.out.println("[dialog] " + shadowOf(dialog).getMessage());
		}
		while (toastsSeen < ShadowToast.shownToastCount()) {
			toastsSeen++;
			System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
		}
	}

	/** A static or instance field of the game's own classes, for what no screen shows. */
	public static Object get(Object owner, String name) {
		try {
			Field field = field(owner, name);
			// A Class owner means a static field, read with a null receiver.
			return field.get(owner instanceof Class ? null : owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static void set(Object owner, String name, Object value) {
		try {
			field(owner, name).set(owner instanceof Class ? null : owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Calls a method of the game's own classes by name and argument count. */
	public static Object call(Object owner, String name, Object... args) {
		Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		for (; type != null; type = type.getSuperclass()) {
			for (Method method : type.getDeclaredMethods()) {
				// The first method matching name and count wins, searching from the subclass up.
				// Argument types are not checked, so overloads of equal arity are picked by
				// declaration order.
				if (method.getName().equals(name) && method.getParameterCount() == args.length) {
					try {
						method.setAccessible(true);
						return method.invoke(owner instanceof Class ? null : owner, args);
					} catch (InvocationTargetException e) {
						// The game's own exception is unwrapped, so the test fails with it.
						throw new AssertionError(e.getCause());
					} catch (ReflectiveOperationException e) {
						throw new AssertionError(e);
					}
				}
			}
		}
		throw new AssertionError("no method " + name);
	}

	private static Field field(Object owner, String name) throws NoSuchFieldException {
		Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		for (; type != null; type = type.getSuperclass()) {
			try {
				// Declared fields only, so private ones are found; a subclass field hides a
				// same-named one above.
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
}
