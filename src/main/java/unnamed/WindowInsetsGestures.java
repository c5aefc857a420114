/*
 * Supplies the system-gesture, mandatory-gesture and tappable-element insets of the platform
 * WindowInsets, converting each Android Insets into an InsetsValue built from its four edges. Each
 * kind is converted on first request and cached in its own field; after that, its getter returns
 * the cached value without asking platformInsets again.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public class WindowInsetsGestures extends CutoutWindowInsets {

    public InsetsValue systemGestureCache = null;
    public InsetsValue mandatoryGestureCache = null;
    public InsetsValue tappableCache = null;

    public WindowInsetsGestures(WindowInsetsCompat wic, WindowInsets ins) {
        super(wic, ins);
    }

    public void setStableInsets(InsetsValue value) {

    }

    public InsetsValue getMandatorySystemGestureInsets() {
        // null marks a value not yet fetched; the three caches fill independently, so fetching one
        // leaves the others untouched.
        if (mandatoryGestureCache == null) {
            Insets insets = platformInsets.getMandatorySystemGestureInsets();
            mandatoryGestureCache = InsetsValue.of(InsetsHelper.left(insets), InsetsHelper.top(insets), InsetsHelper.right(insets), InsetsHelper.bottom(insets));
        }
        return mandatoryGestureCache;
    }

    public InsetsValue getSystemGestureInsets() {
        if (systemGestureCache == null) {
            Insets insets = platformInsets.getSystemGestureInsets();
            systemGestureCache = InsetsValue.of(InsetsHelper.left(insets), InsetsHelper.top(insets), InsetsHelper.right(insets), InsetsHelper.bottom(insets));
        }
        return systemGestureCache;
    }

    public InsetsValue getTappableElementInsets() {
        if (tappableCache == null) {
            Insets insets = platformInsets.getTappableElementInsets();
            tappableCache = InsetsValue.of(InsetsHelper.left(insets), InsetsHelper.top(insets), InsetsHelper.right(insets), InsetsHelper.bottom(insets));
        }
        return tappableCache;
    }
}
