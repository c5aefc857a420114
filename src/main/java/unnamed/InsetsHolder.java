package unnamed;

import android.os.Build;
import android.view.View;

import j$.util.Objects;

/**
 * Base insets: returns the wrapped windowInsets or vr.e, reports not round and not consumed, and
 * ignores every setter.
 */
public class InsetsHolder {
    public static final int NONE;
    public final cs0 windowInsets;

    static {
        NONE = 0;
        // Builder by API level: 30 and up, then 29, else the base builder.
        int sdk = Build.VERSION.SDK_INT;
        // Builds an instance for the running platform level once and discards it.
        (sdk >= 30 ? new InsetsBuilder30() : sdk >= 29 ? new InsetsBuilder29() : new InsetsBuilder())
            .build()
            .a.getSystemInsets()
            .a.getStableInsets()
            .a.getDisplayInsets();
    }

    public InsetsHolder(cs0 windowInsets) {
        this.windowInsets = windowInsets;
    }

    public cs0 getSystemInsets() {
        return this.windowInsets;
    }

    public cs0 getStableInsets() {
        return this.windowInsets;
    }

    public boolean isRound() {
        return false;
    }

    public void consumeView(View view) {
    }

    /**
     * In this base, every type counts as visible.
     */
    public boolean isVisible(int typeMask) {
        return true;
    }

    public vr getInsets(int typeMask) {
        return vr.e;
    }

    public vr getInsetsIgnoringVisibility() {
        return vr.e;
    }

    /**
     * Gesture, tappable and safe insets all fall back to getInsetsIgnoringVisibility, so
     * overriding that one method changes all three.
     */
    public vr getSystemGestureInsets() {
        return this.getInsetsIgnoringVisibility();
    }

    public vr getMandatoryInsets() {
        return vr.e;
    }

    public vr getTappableInsets() {
        return this.getInsetsIgnoringVisibility();
    }

    public cs0 getDisplayInsets() {
        return this.windowInsets;
    }

    public void setOverriddenInsets(vr[] typeInsetsMap) {
    }

    public void setStableInsets(vr stableInsets) {
    }

    public void setRootWindowInsets(cs0 rootWindowInsets) {}

    @Override
    public int hashCode() {
        // equals and hashCode read the same five getters. equals uses instanceof, so a subclass
        // instance can equal a base instance.
        return Objects.hash(this.isConsumed(), this.isRound(), this.getInsetsIgnoringVisibility(), this.getMandatoryInsets(), this.getDisplayCutout());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InsetsHolder)) return false;
        InsetsHolder res = (InsetsHolder) o;

        return this.isConsumed() == res.isConsumed()
            && this.isRound() == res.isRound()
            && Objects.equals(this.getInsetsIgnoringVisibility(), res.getInsetsIgnoringVisibility())
            && Objects.equals(this.getMandatoryInsets(), res.getMandatoryInsets())
            && Objects.equals(this.getDisplayCutout(), res.getDisplayCutout());
    }

    /**
     * No cutout in this base. The null is compared through Objects.equals, so it is accepted
     * there.
     */
    public dh getDisplayCutout() {
        return null;
    }

    public vr getSafeInsets() {
        return this.getInsetsIgnoringVisibility();
    }

    public boolean isConsumed() {
        return false;
    }
}
