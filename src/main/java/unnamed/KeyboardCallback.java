package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;

import net.limbeo.client.android.AndroidLauncher;

/**
 * The launcher's input: collects touch and key events from the view on the UI thread, and hands
 * them to the input processor on the render thread, once per frame. Reads of the pointer and key
 * state lock this object, as the event queue does.
 */
public final class KeyboardCallback implements View.OnTouchListener, View.OnKeyListener {

	public static final int TOUCH_DOWN = 0;
	public static final int TOUCH_UP = 1;
	public static final int TOUCH_DRAGGED = 2;
	public static final int TOUCH_CANCELLED = 3;
	public static final int KEY_DOWN = 4;
	public static final int KEY_UP = 5;
	public static final int KEY_TYPED = 6;

	public static final int MAX_POINTERS = 20;

	public final AndroidLauncher launcher;
	public final Context context;
	public final Handler handler;
	public final Window window;
	public final View view;

	// Events waiting for the next frame, and the ones being handed out in it.
	public final ObjectPool pool = new ObjectPool(1000) {
		@Override
		public Object newObject() {
			return new ProfileSample();
		}
	};
	public final ArrayList<ProfileSample> entries = new ArrayList<>();
	public final ArrayList<ProfileSample> processed = new ArrayList<>();

	public final int[] touchX = new int[MAX_POINTERS];
	public final int[] touchY = new int[MAX_POINTERS];
	public final boolean[] touched = new boolean[MAX_POINTERS];
	public final int[] realId = new int[MAX_POINTERS];
	public final boolean[] buttonStates = new boolean[MAX_POINTERS];
	// The button each pointer went down with; its touch up reports the same one.
	public final int[] pointerButton = new int[MAX_POINTERS];
	public final boolean[] pressedKeys = new boolean[256];

	public final float[] acceleration = new float[3];
	public final float[] magnetic = new float[3];
	public final float[] gyroscope = new float[3];
	public final float[] rotation = new float[4];
	// The device's natural orientation: 1 landscape, 2 portrait. Sensor axes are swapped for 1.
	public int screenRotation;

	public StreamUtil inputProcessor;
	// The time of the event being handed out, in nanoseconds.
	public long currentTime;

	public KeyboardCallback(AndroidLauncher launcher, View view) {
		this.launcher = launcher;
		this.context = launcher;
		this.handler = launcher.handler;
		this.window = launcher.getWindow();
		this.view = view;
		for (int i = 0; i < MAX_POINTERS; i++) realId[i] = -1;
		int rotation = launcher.getWindowManager().getDefaultDisplay().getRotation();
		int orientation = launcher.getResources().getConfiguration().orientation;
		boolean upright = rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;
		boolean landscapeNow = orientation == Configuration.ORIENTATION_LANDSCAPE;
		this.screenRotation = upright == landscapeNow ? 1 : 2;
		view.setOnKeyListener(this);
		view.setOnTouchListener(this);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		// From API 33 the back gesture comes through the dispatcher, not as a key event.
		if (Build.VERSION.SDK_INT >= 33) {
			BackCallbackRegistrar.register(new BackCallbackRegistrar(this));
		}
	}

	public synchronized boolean isKeyPressed(int keyCode) {
		if (keyCode < 0 || keyCode >= pressedKeys.length) return false;
		return pressedKeys[keyCode];
	}

	/** The y of the first pointer, in view pixels. */
	public synchronized float getRatio() {
		return touchY[0];
	}

	/** The soft keyboard or the visible frame changed: draw a frame to show the new layout. */
	public void refresh() {
		ClientSettings graphics = PixmapLoader.settings;
		if (graphics != null) graphics.requestRendering();
	}

	public int freePointerIndex() {
		for (int i = 0; i < MAX_POINTERS; i++) {
			if (realId[i] == -1) return i;
		}
		return -1;
	}

	public int lookUpPointerIndex(int pointerId) {
		for (int i = 0; i < MAX_POINTERS; i++) {
			if (realId[i] == pointerId) return i;
		}
		return -1;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		int pointerId = event.getPointerId(pointerIndex);
		long time = System.nanoTime();
		synchronized (this) {
			switch (action) {
				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_POINTER_DOWN: {
					int slot = freePointerIndex();
					if (slot == -1) break;
					realId[slot] = pointerId;
					int px = (int) event.getX(pointerIndex);
					int py = (int) event.getY(pointerIndex);
					int button = toButton(event.getButtonState());
					touchX[slot] = px;
					touchY[slot] = py;
					touched[slot] = true;
					if (button != -1) buttonStates[button] = true;
					pointerButton[slot] = button == -1 ? 0 : button;
					ProfileInstallReporter.enqueue(this, slot, px, TOUCH_DOWN, py, pointerButton[slot], time);
					break;
				}
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
				case MotionEvent.ACTION_OUTSIDE: {
					int slot = lookUpPointerIndex(pointerId);
					if (slot == -1) break;
					realId[slot] = -1;
					int px = (int) event.getX(pointerIndex);
					int py = (int) event.getY(pointerIndex);
					touchX[slot] = px;
					touchY[slot] = py;
					touched[slot] = false;
					for (int b = 0; b < buttonStates.length; b++) buttonStates[b] = false;
					ProfileInstallReporter.enqueue(this, slot, px, TOUCH_UP, py, pointerButton[slot], time);
					break;
				}
				case MotionEvent.ACTION_CANCEL: {
					for (int slot = 0; slot < MAX_POINTERS; slot++) {
						if (realId[slot] == -1) continue;
						realId[slot] = -1;
						touched[slot] = false;
						ProfileInstallReporter.enqueue(this, slot, touchX[slot], TOUCH_CANCELLED, touchY[slot], 0, time);
					}
					for (int b = 0; b < buttonStates.length; b++) buttonStates[b] = false;
					break;
				}
				case MotionEvent.ACTION_MOVE: {
					int count = event.getPointerCount();
					for (int i = 0; i < count; i++) {
						int slot = lookUpPointerIndex(event.getPointerId(i));
						if (slot == -1) continue;
						int px = (int) event.getX(i);
						int py = (int) event.getY(i);
						touchX[slot] = px;
						touchY[slot] = py;
						ProfileInstallReporter.enqueue(this, slot, px, TOUCH_DRAGGED, py, 0, time);
					}
					break;
				}
				default:
					break;
			}
		}
		PixmapLoader.settings.requestRendering();
		return true;
	}

	/** Maps Android's button state to 0 (primary), 1 (secondary) or 2 (tertiary); -1 for none. */
	public static int toButton(int buttonState) {
		if (buttonState == 0 || (buttonState & MotionEvent.BUTTON_PRIMARY) != 0) return 0;
		if ((buttonState & MotionEvent.BUTTON_SECONDARY) != 0) return 1;
		if ((buttonState & MotionEvent.BUTTON_TERTIARY) != 0) return 2;
		return -1;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		long time = System.nanoTime();
		synchronized (this) {
			// Text from the input method arrives as one multiple-key event holding the characters.
			if (event.getKeyCode() == KeyEvent.KEYCODE_UNKNOWN && event.getAction() == KeyEvent.ACTION_MULTIPLE) {
				String chars = event.getCharacters();
				if (chars != null) {
					for (int i = 0; i < chars.length(); i++) {
						ProfileInstallReporter.enqueue(this, 0, 0, KEY_TYPED, chars.charAt(i), 0, time);
					}
				}
				PixmapLoader.settings.requestRendering();
				return false;
			}
			char character = (char) event.getUnicodeChar();
			// The back key and DEL type a control character, as a desktop keyboard does.
			if (keyCode == KeyEvent.KEYCODE_DEL) character = 8;
			if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) character = 127;
			switch (event.getAction()) {
				case KeyEvent.ACTION_DOWN:
					ProfileInstallReporter.enqueue(this, 0, keyCode, KEY_DOWN, character, 0, time);
					if (keyCode >= 0 && keyCode < pressedKeys.length) pressedKeys[keyCode] = true;
					break;
				case KeyEvent.ACTION_UP:
					ProfileInstallReporter.enqueue(this, 0, keyCode, KEY_UP, character, 0, time);
					if (keyCode >= 0 && keyCode < pressedKeys.length) pressedKeys[keyCode] = false;
					if (character != 0) {
						ProfileInstallReporter.enqueue(this, 0, keyCode, KEY_TYPED, character, 0, time);
					}
					break;
				default:
					break;
			}
		}
		PixmapLoader.settings.requestRendering();
		// The back key is kept by the game; the volume keys and the rest go on to the system.
		return keyCode == KeyEvent.KEYCODE_BACK;
	}

	/**
	 * Runs on the render thread before each frame: hands every queued event to the input
	 * processor in arrival order, then returns the events to the pool.
	 */
	public void processEvents() {
		synchronized (this) {
			processed.addAll(entries);
			entries.clear();
		}
		StreamUtil processor = this.inputProcessor;
		for (int i = 0; i < processed.size(); i++) {
			ProfileSample e = processed.get(i);
			currentTime = e.timestamp;
			if (processor != null) {
				switch (e.action) {
					case TOUCH_DOWN:
						processor.onPointerDown(e.methodId, e.depth, e.threadId, e.flags);
						break;
					case TOUCH_UP:
						processor.onPointerEvent(e.methodId, e.depth, e.threadId, e.flags);
						break;
					case TOUCH_DRAGGED:
						processor.onPointerMove(e.methodId, e.depth, e.threadId);
						break;
					case TOUCH_CANCELLED:
						processor.cancel();
						break;
					case KEY_DOWN:
						processor.handleBack(e.methodId);
						break;
					case KEY_UP:
						processor.keyUp(e.methodId);
						break;
					case KEY_TYPED:
						processor.keyTyped((char) e.depth);
						break;
					default:
						break;
				}
			}
		}
		synchronized (this) {
			for (int i = 0; i < processed.size(); i++) pool.free(processed.get(i));
		}
		processed.clear();
	}
}
