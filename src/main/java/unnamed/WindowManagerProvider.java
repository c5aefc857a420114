/*
 * Interface for any object that can supply an Android WindowManager.
 */
package unnamed;

import android.view.WindowManager;

public interface WindowManagerProvider {
    WindowManager getWindowManager();
}
