/*
 * Shows or hides the Android soft keyboard for the game's input view. Hiding releases the keyboard
 * from the view's window. Showing first switches the view's input mode if it differs and restarts
 * input so the keyboard takes the new type, then makes the view focusable before asking the input
 * method manager to show it.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;

import net.limbeo.client.android.AndroidLauncher;

public final class KeyboardToggleTask implements Runnable {
    public final KeyboardCallback callback;
    public final boolean showKeyboard;
    public final int inputType;

    public KeyboardToggleTask(KeyboardCallback callback, boolean showKeyboard, int inputType) {
        this.callback = callback;
        this.showKeyboard = showKeyboard;
        this.inputType = inputType;
    }

    @Override
    public final void run() {
        KeyboardCallback callback = this.callback;
        AndroidLauncher androidLauncher = callback.launcher;
        InputMethodManager inputMethodManager = (InputMethodManager) callback.context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (!showKeyboard) {
            inputMethodManager.hideSoftInputFromWindow(androidLauncher.inputHost.inputView.getWindowToken(), 0);
            return;
        }

        GameSurfaceView inputView = androidLauncher.inputHost.inputView;
        int type = inputType;

        // An input type of 0 falls back to plain text.
        if (type == 0) type = InputType.TYPE_CLASS_TEXT;

        // restartInput runs only when the mode actually changes, so repeated shows with the same
        // type leave the input untouched.
        if (inputView.inputMode != type) {
            inputView.inputMode = type;
            inputMethodManager.restartInput(inputView);
        }

        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);

        inputMethodManager.showSoftInput(androidLauncher.inputHost.inputView, 0);
    }
}
