/*
 * Android helpers for window insets. dispatchApply forwards insets to a listener kept in a view
 * tag. getInsetsFromAttachInfo rebuilds insets from the root view's attach info by reflection, and
 * setListener installs or clears a view's apply-insets listener.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import net.limbeo.client.R;

public abstract class WindowInsetsHelper {

    public static void dispatchApply(WindowInsets windowInsets, View view) {
        // Does nothing when no listener is stored under the animation-callback tag.
        View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (onApplyWindowInsetsListener != null) {
            onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsets);
        }
    }

    public static WindowInsetsCompat getInsetsFromAttachInfo(View v) {
        // Tried only when the reflected fields are available and the view is attached; otherwise
        // null is returned.
        if (AttachInfoAccess.reflectionAvailable && v.isAttachedToWindow()) {
            View rootView = v.getRootView();
            try {
                Object attachInfo = AttachInfoAccess.attachInfoField.get(rootView);
                if (attachInfo != null) {
                    Rect rect = (Rect) AttachInfoAccess.visibleInsetsField.get(attachInfo);
                    Rect rect2 = (Rect) AttachInfoAccess.stableInsetsField.get(attachInfo);
                    // Both rects must be present: stable insets come from stableInsetsField and
                    // system insets from visibleInsetsField.
                    if (rect != null && rect2 != null) {
                        int i = Build.VERSION.SDK_INT;
                        // Picks the builder by SDK level: 30 and up, 29, or the base builder for
                        // anything older.
                        InsetsBuilder insetsBuilder = i >= 30 ? new InsetsBuilder30() : i >= 29 ? new InsetsBuilder29() : new InsetsBuilder();
                        insetsBuilder.setStableInsets(InsetsValue.of(rect2.left, rect2.top, rect2.right, rect2.bottom));
                        insetsBuilder.setSystemInsets(InsetsValue.of(rect.left, rect.top, rect.right, rect.bottom));
                        WindowInsetsCompat build = insetsBuilder.build();
                        build.impl.setRootWindowInsets(build);
                        build.impl.consumeView(v.getRootView());
                        return build;
                    }
                }
            } catch (IllegalAccessException e) {
                // Only IllegalAccessException is caught and logged, after which the method returns
                // null.
                Log.w("WindowInsetsCompat", "Failed to get insets from AttachInfo. " + e.getMessage(), e);
            }
        }
        return null;
    }

    public static void setListener(View view, InsetsListener insetsListener) {
        // Below API 30 the listener is also stored under its own tag, and a null listener clears
        // that tag.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, insetsListener);
        }
        if (insetsListener == null) {
            // A null listener reinstalls whatever apply-insets listener is stored under the
            // animation-callback tag, or none if that tag is empty.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
        } else {
            view.setOnApplyWindowInsetsListener(new WindowInsetsHandler(view, insetsListener));
        }
    }
}
