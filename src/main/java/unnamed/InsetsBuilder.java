package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.lang.reflect.Constructor;

/**
 * Builds window insets from given system window and stable insets, for platform levels before 29:
 * the platform insets are made through WindowInsets' hidden Rect constructor, and the stable
 * insets are set on the result. Where that constructor can't be reached, the result carries no
 * platform insets and reports none.
 */
public class InsetsBuilder {
    public static Constructor<WindowInsets> rectConstructor;
    public static boolean rectConstructorFetched;

    public WindowInsets platformInsets;
    public InsetsValue stableInsets;

    public InsetsBuilder() {
        this.platformInsets = createEmpty();
    }

    public static WindowInsets createEmpty() {
        if (!rectConstructorFetched) {
            try {
                rectConstructor = WindowInsets.class.getConstructor(Rect.class);
            } catch (ReflectiveOperationException | RuntimeException ignored) {
            }
            rectConstructorFetched = true;
        }
        if (rectConstructor != null) {
            try {
                return rectConstructor.newInstance(new Rect());
            } catch (ReflectiveOperationException | RuntimeException ignored) {
            }
        }
        return null;
    }

    public void setSystemInsets(InsetsValue insets) {
        if (platformInsets != null) {
            platformInsets = platformInsets.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom);
        }
    }

    public void setStableInsets(InsetsValue insets) {
        this.stableInsets = insets;
    }

    public WindowInsetsCompat build() {
        WindowInsetsCompat result = platformInsets == null ? new WindowInsetsCompat() : new WindowInsetsCompat(platformInsets);
        if (stableInsets != null) result.impl.setStableInsets(stableInsets);
        return result;
    }
}
