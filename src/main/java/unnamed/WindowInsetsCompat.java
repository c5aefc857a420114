/*
 * The wrapper's behaviour lives in impl. The platform-insets constructor picks an implementation
 * by SDK level. wrap also seeds that implementation with the root view's insets when the view is
 * attached. Equality and hash delegate to impl.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

/**
 * Wraps platform {@link WindowInsets} in an implementation chosen by the SDK level.
 */
public final class WindowInsetsCompat {

    public final InsetsHolder impl;

    // Forces static initialisation of the implementation for this SDK level.
    static {
        if (Build.VERSION.SDK_INT >= 30) {
            int flag = Api30Insets.FLAG;
        } else {
            int flag = InsetsHolder.NONE;
        }
    }

    public WindowInsetsCompat() {
        // The no-argument form uses the plain InsetsHolder whatever the SDK level.
        impl = new InsetsHolder(this);
    }

    public WindowInsetsCompat(WindowInsets src) {
        int sdkInt = Build.VERSION.SDK_INT;
        // For example, SDK 29 gets WindowInsetsGestures, and SDK 27 or lower gets
        // ConsumableInsets.
        if (sdkInt >= 30) {
            impl = new Api30Insets(this, src);
        } else if (sdkInt >= 29) {
            impl = new WindowInsetsGestures(this, src);
        } else if (sdkInt >= 28) {
            impl = new CutoutWindowInsets(this, src);
        } else {
            impl = new ConsumableInsets(this, src);
        }
    }

    public static WindowInsetsCompat wrap(WindowInsets insets, View node) {
        // Null insets throw NullPointerException here. A null or detached view returns the wrapper
        // without root insets.
        WindowInsetsCompat compat = new WindowInsetsCompat(Objects.requireNonNull(insets));
        if (node != null && node.isAttachedToWindow()) {
            int flag = ViewSupport.FLAG;
            // API 23 and later read the root insets through WindowInsetsHelper2, and older levels
            // read them from the view's attach info. They are stored before the root view is
            // consumed.
            WindowInsetsCompat rootInsets = Build.VERSION.SDK_INT >= 23
                    ? WindowInsetsHelper2.getWindowInsets(node)
                    : WindowInsetsHelper.getInsetsFromAttachInfo(node);
            InsetsHolder holder = compat.impl;
            holder.setRootWindowInsets(rootInsets);
            holder.consumeView(node.getRootView());
        }
        return compat;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WindowInsetsCompat)) {
            return false;
        }
        WindowInsetsCompat otherInsets = (WindowInsetsCompat) other;
        return j$.util.Objects.equals(impl, otherInsets.impl);
    }

    @Override
    public int hashCode() {
        return impl == null ? 0 : impl.hashCode();
    }

}
