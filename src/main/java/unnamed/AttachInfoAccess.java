package unnamed;

import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Reflective access to a view's attach info and the visible and stable insets it holds, for
 * platform levels without root window insets. reflectionAvailable is false when any of the three
 * fields cannot be found.
 */
public abstract class AttachInfoAccess {
    public static Field attachInfoField;
    public static Field visibleInsetsField;
    public static Field stableInsetsField;
    public static boolean reflectionAvailable;

    static {
        try {
            attachInfoField = View.class.getDeclaredField("mAttachInfo");
            attachInfoField.setAccessible(true);
            Class<?> attachInfoClass = Class.forName("android.view.View$AttachInfo");
            stableInsetsField = attachInfoClass.getDeclaredField("mStableInsets");
            stableInsetsField.setAccessible(true);
            visibleInsetsField = attachInfoClass.getDeclaredField("mVisibleInsets");
            visibleInsetsField.setAccessible(true);
            reflectionAvailable = true;
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w("WindowInsetsCompat", "Failed to get visible insets from AttachInfo " + e.getMessage(), e);
        }
    }
}
