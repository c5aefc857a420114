package unnamed;

import android.view.View;

import net.limbeo.client.android.AndroidLauncher;

/**
 * Reacts to system UI visibility changes on the launcher.
 */
public final class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    public final AndroidLauncher launcher;

    public UiVisibilityListener(AndroidLauncher launcher2) {
        launcher = launcher2;
    }

    @Override
    public final void onSystemUiVisibilityChange(final int i) {
        // The visibility flags are ignored; the work is posted to the launcher's handler rather
        // than run inline.
        launcher.handler.post(new LauncherRunnable(launcher, 1));
    }
}
