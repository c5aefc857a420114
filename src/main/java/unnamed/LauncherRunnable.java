/*
 * Runnable that makes one of two calls on an AndroidLauncher, chosen by the action given at
 * construction.
 */
package unnamed;

import net.limbeo.client.android.AndroidLauncher;

public final class LauncherRunnable implements Runnable {
    public final int action;
    public final AndroidLauncher launcher;

    public LauncherRunnable(AndroidLauncher launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public void run() {
        // Action 0 starts the launcher's worker; any other value calls finish on the launcher.
        switch (this.action) {
            case 0: {
                AndroidLauncher launcher = this.launcher;
                launcher.worker.start();
                return;
            }
            default: {
                AndroidLauncher launcher = this.launcher;
                launcher.finish();
            }
        }
    }

}
