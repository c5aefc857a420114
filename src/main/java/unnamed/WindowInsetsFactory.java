/*
 * Returns a new, empty WindowInsets.Builder on every call; that constructor is available only from
 * Android API level 29.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsFactory {
    public static WindowInsets.Builder create() {
        return new WindowInsets.Builder();
    }
}
