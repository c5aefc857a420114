/*
 * Adapts a platform WindowInsets to the compat insets API by forwarding consume and isConsumed
 * calls to the wrapped platformInsets. It also caches the stable insets as an InsetsValue built
 * from the four platform stable inset values.
 */
package unnamed;

import android.view.WindowInsets;

public class ConsumableInsets extends PlatformInsetsImpl {

    /**
     * Cached stable insets; null until first read or set.
     */
    public InsetsValue stableInsets = null;

    /** Constructs the WindowInsets compat implementation. */
    public ConsumableInsets(WindowInsetsCompat host, WindowInsets source) {
        super(host, source);
    }

    @Override
    public WindowInsetsCompat consumeStableInsets() {
        // Each consume call wraps the platform's returned object in a new WindowInsetsCompat and
        // leaves this object's fields unchanged.
        return WindowInsetsCompat.wrap(platformInsets.consumeStableInsets(), null);
    }

    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.wrap(platformInsets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final InsetsValue getStableInsets() {
        // Built once from left, top, right and bottom. Later calls, or a value given to
        // setStableInsets, return the cached object without reading the platform again.
        if (stableInsets == null) {
            stableInsets = InsetsValue.of(
                    platformInsets.getStableInsetLeft(),
                    platformInsets.getStableInsetTop(),
                    platformInsets.getStableInsetRight(),
                    platformInsets.getStableInsetBottom());
        }
        return stableInsets;
    }

    @Override
    public boolean isConsumed() {
        WindowInsets in = platformInsets;
        return in.isConsumed();
    }

    @Override
    public void setStableInsets(InsetsValue insets) {
        this.stableInsets = insets;
    }
}
