package unnamed;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

/**
 * The surface view's connection to the input method. Text arrives through the base class as key
 * events; a deletion of one character before the cursor becomes a DEL key press, because the view
 * keeps no editable text of its own.
 */
public final class GameInputConnection extends BaseInputConnection {
    public final GameSurfaceView view;

    public GameInputConnection(View target, GameSurfaceView view) {
        super(target, false);
        this.view = view;
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (beforeLength == 1 && afterLength == 0) {
            sendKey(KeyEvent.KEYCODE_DEL);
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    public final void sendKey(int keyCode) {
        final long eventTime = SystemClock.uptimeMillis();
        super.sendKeyEvent(new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, 0, 0, -1, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
        super.sendKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), eventTime, KeyEvent.ACTION_UP, keyCode, 0, 0, -1, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
    }
}
