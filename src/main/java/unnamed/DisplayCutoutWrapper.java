package unnamed;

import android.view.DisplayCutout;

/**
 * Wraps a platform display cutout (API 28 and up) so insets can compare cutouts by value.
 */
public final class DisplayCutoutWrapper {
    public final DisplayCutout cutout;

    public DisplayCutoutWrapper(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    /** The cutout's safe insets: the edges content must keep clear of. */
    public InsetsValue getSafeInsets() {
        return InsetsValue.of(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisplayCutoutWrapper)) return false;
        return cutout.equals(((DisplayCutoutWrapper) o).cutout);
    }

    @Override
    public int hashCode() {
        return cutout.hashCode();
    }
}
