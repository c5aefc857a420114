package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

/**
 * Insets backed by the platform's WindowInsets, for levels without typed insets (before 30). The
 * types are worked out from the system window insets: status bars take the top, navigation bars
 * the sides and the bottom up to the stable bottom, and the input method the part of the root
 * view's visible bottom inset above the stable bottom. extraState holds the root view's visible
 * insets, taken by consumeView.
 */
public class PlatformInsetsImpl extends InsetsHolder {
    public static final int STATUS_BARS = 1;
    public static final int NAVIGATION_BARS = 2;
    public static final int IME = 8;

    public final WindowInsets platformInsets;
    public WindowInsetsCompat rootWindowInsets;
    public InsetsValue extraState;
    public InsetsValue systemWindowInsets;

    public PlatformInsetsImpl(WindowInsetsCompat host, WindowInsets insets) {
        super(host);
        this.platformInsets = insets;
    }

    @Override
    public boolean isRound() {
        return platformInsets.isRound();
    }

    public final InsetsValue getSystemWindowInsets() {
        if (systemWindowInsets == null) {
            systemWindowInsets = InsetsValue.of(platformInsets.getSystemWindowInsetLeft(), platformInsets.getSystemWindowInsetTop(),
                    platformInsets.getSystemWindowInsetRight(), platformInsets.getSystemWindowInsetBottom());
        }
        return systemWindowInsets;
    }

    @Override
    public InsetsValue getInsetsIgnoringVisibility() {
        return getSystemWindowInsets();
    }

    @Override
    public void setRootWindowInsets(WindowInsetsCompat rootWindowInsets) {
        this.rootWindowInsets = rootWindowInsets;
    }

    /** Takes the root view's visible insets from its attach info; none when they can't be read. */
    @Override
    public void consumeView(View rootView) {
        InsetsValue visible = null;
        if (AttachInfoAccess.reflectionAvailable && rootView != null) {
            try {
                Object attachInfo = AttachInfoAccess.attachInfoField.get(rootView);
                if (attachInfo != null) {
                    Rect rect = (Rect) AttachInfoAccess.visibleInsetsField.get(attachInfo);
                    if (rect != null) visible = InsetsValue.of(rect.left, rect.top, rect.right, rect.bottom);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        this.extraState = visible == null ? InsetsValue.NONE : visible;
    }

    /** The stable insets of the root, where known, else this one's own. */
    public final InsetsValue getRootStableInsets() {
        if (rootWindowInsets != null) return rootWindowInsets.impl.getStableInsets();
        return getStableInsets();
    }

    public final InsetsValue getInsetsForType(int type) {
        InsetsValue system = getSystemWindowInsets();
        switch (type) {
            case STATUS_BARS:
                return InsetsValue.of(0, system.top, 0, 0);
            case NAVIGATION_BARS: {
                InsetsValue stable = getRootStableInsets();
                int bottom = stable == InsetsValue.NONE ? system.bottom : Math.min(system.bottom, stable.bottom);
                return InsetsValue.of(system.left, 0, system.right, bottom);
            }
            case IME: {
                InsetsValue stable = getRootStableInsets();
                InsetsValue visible = extraState != null ? extraState : InsetsValue.NONE;
                if (visible.bottom > stable.bottom) return InsetsValue.of(0, 0, 0, visible.bottom);
                if (system.bottom > stable.bottom && stable != InsetsValue.NONE) return InsetsValue.of(0, 0, 0, system.bottom);
                return InsetsValue.NONE;
            }
            default:
                return InsetsValue.NONE;
        }
    }

    /** The largest inset of each side over the types in the mask. */
    @Override
    public InsetsValue getInsets(int typeMask) {
        InsetsValue result = InsetsValue.NONE;
        for (int type = 1; type <= 256; type <<= 1) {
            if ((typeMask & type) != 0) result = InsetsValue.max(result, getInsetsForType(type));
        }
        return result;
    }

    /** False when a bar or the input method in the mask takes no space; other types count as shown. */
    @Override
    public boolean isVisible(int typeMask) {
        for (int type = 1; type <= 256; type <<= 1) {
            if ((typeMask & type) == 0) continue;
            if (type == STATUS_BARS || type == NAVIGATION_BARS || type == IME) {
                if (getInsetsForType(type).equals(InsetsValue.NONE)) return false;
            }
        }
        return true;
    }
}
