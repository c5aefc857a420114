/*
 * A popup window drawn over the launcher's content view. start opens it, and close drops the
 * keyboard callback and then dismisses it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import net.limbeo.client.android.AndroidLauncher;

public final class LauncherPopup extends PopupWindow implements PopupController {
    public static final int DEFAULT_GRAVITY = 0;
    public LinearLayout layout;
    public AndroidLauncher launcher;
    public KeyboardCallback listener;
    public View anchor;

    public LauncherPopup(Context context) {
        super(context);
    }

    @Override
    public final void setListener(KeyboardCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void close() {
        this.listener = null;
        this.dismiss();
    }

    @Override
    public final void start() {
        // launcher must be set before start is called, and the anchor is looked up again on every
        // call.
        this.anchor = this.launcher.findViewById(android.R.id.content);
        // Showing is skipped while the popup is already shown or while the content view has no
        // window token yet, since Android rejects a popup without one.
        if (!this.isShowing() && this.anchor.getWindowToken() != null) {
            this.setBackgroundDrawable(new ColorDrawable(0));
            this.showAtLocation(this.anchor, DEFAULT_GRAVITY, 0, 0);
        }
    }
}
