package unnamed;

import android.graphics.Insets;

/**
 * Reads the sides of a platform Insets (API 29 and up).
 */
public abstract class InsetsHelper {
    public static int left(Insets insets) {
        return insets.left;
    }

    public static int top(Insets insets) {
        return insets.top;
    }

    public static int right(Insets insets) {
        return insets.right;
    }

    public static int bottom(Insets insets) {
        return insets.bottom;
    }
}
