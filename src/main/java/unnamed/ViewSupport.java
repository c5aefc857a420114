package unnamed;

import android.os.Build;

/**
 * The platform level that the view helpers pick their implementation by, read once when the
 * class is first used.
 */
public abstract class ViewSupport {
    public static final int FLAG;

    static {
        FLAG = Build.VERSION.SDK_INT;
    }
}
