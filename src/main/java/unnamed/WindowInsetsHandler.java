/*
 * Passes window insets from a view on to a listener as WindowInsetsCompat and remembers the last
 * insets delivered.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsHandler implements View.OnApplyWindowInsetsListener {
    public final View view;
    public WindowInsetsCompat lastInsets;
    public final InsetsListener listener;

    public WindowInsetsHandler(View view, InsetsListener listener) {
        this.view = view;
        this.listener = listener;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        WindowInsetsCompat compat = WindowInsetsCompat.wrap(insets, v);
        // The platform WindowInsets is returned only when the impl is a PlatformInsetsImpl;
        // otherwise the result is null.
        InsetsHolder impl = compat.impl;
        // Before API 30 the insets are first dispatched through WindowInsetsHelper. If they equal
        // the last ones, the listener still runs but nothing is stored and no new apply is
        // requested.
        if (Build.VERSION.SDK_INT < 30) {
            WindowInsetsHelper.dispatchApply(insets, this.view);
            if (compat.equals(this.lastInsets)) {
                this.listener.applyWindowInsets(compat);
                if (impl instanceof PlatformInsetsImpl)
                    return ((PlatformInsetsImpl) impl).platformInsets;
                return null;
            }
        }
        this.lastInsets = compat;
        this.listener.applyWindowInsets(compat);
        if (Build.VERSION.SDK_INT >= 30) {
            if (impl instanceof PlatformInsetsImpl)
                return ((PlatformInsetsImpl) impl).platformInsets;
            return null;
        }
        int state = ViewSupport.FLAG;
        // On older API levels, each change stores the insets and requests another apply pass; a
        // repeat with equal insets takes the early return above.
        InsetsRequester.requestApplyInsets(v);
        if (impl instanceof PlatformInsetsImpl)
            return ((PlatformInsetsImpl) impl).platformInsets;
        return null;
    }
}
