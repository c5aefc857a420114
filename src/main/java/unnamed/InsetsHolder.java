/*
 * Wraps a WindowInsetsCompat and answers every insets query with a fixed or empty value. The class
 * and its methods are not final, so subclasses can replace any of these answers. equals and
 * hashCode are both built from the same five getters: consumed, round, insets ignoring visibility,
 * mandatory insets and display cutout. Gesture, tappable and safe insets all defer to
 * getInsetsIgnoringVisibility.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import j$.util.Objects;

/**
 * Base insets: returns the wrapped windowInsets or InsetsValue.NONE, reports not round and not
 * consumed, and ignores every setter.
 */
public class InsetsHolder {
    public static final int NONE;
    public final WindowInsetsCompat windowInsets;

    static {
        NONE = 0;
        // SDK 30 or higher uses InsetsBuilder30, SDK 29 uses InsetsBuilder29, and anything lower
        // uses the base builder; for example, SDK 28 picks InsetsBuilder.
        int sdk = Build.VERSION.SDK_INT;
        // Builds an instance for the running platform level once and discards it.
        (sdk >= 30 ? new InsetsBuilder30() : sdk >= 29 ? new InsetsBuilder29() : new InsetsBuilder())
            .build()
            .impl.consumeSystemWindowInsets()
            .impl.consumeStableInsets()
            .impl.consumeDisplayCutout();
    }

    public InsetsHolder(WindowInsetsCompat windowInsets) {
        this.windowInsets = windowInsets;
    }

    public WindowInsetsCompat consumeSystemWindowInsets() {
        return this.windowInsets;
    }

    public WindowInsetsCompat consumeStableInsets() {
        return this.windowInsets;
    }

    public InsetsValue getStableInsets() {
        return InsetsValue.NONE;
    }

    public boolean isRound() {
        return false;
    }

    public void consumeView(View view) {
    }

    public boolean isVisible(int typeMask) {
        return true;
    }

    public InsetsValue getInsets(int typeMask) {
        return InsetsValue.NONE;
    }

    public InsetsValue getInsetsIgnoringVisibility() {
        return InsetsValue.NONE;
    }

    /**
     * Unless a subclass overrides it, this matches getInsetsIgnoringVisibility, which is
     * InsetsValue.NONE here.
     */
    public InsetsValue getSystemGestureInsets() {
        return this.getInsetsIgnoringVisibility();
    }

    public InsetsValue getMandatoryInsets() {
        return InsetsValue.NONE;
    }

    public InsetsValue getTappableInsets() {
        return this.getInsetsIgnoringVisibility();
    }

    public WindowInsetsCompat consumeDisplayCutout() {
        return this.windowInsets;
    }

    public void setOverriddenInsets(InsetsValue[] typeInsetsMap) {
    }

    public void setStableInsets(InsetsValue stableInsets) {
    }

    public void setRootWindowInsets(WindowInsetsCompat rootWindowInsets) {}

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal holders hash alike.
        return Objects.hash(this.isConsumed(), this.isRound(), this.getInsetsIgnoringVisibility(), this.getMandatoryInsets(), this.getDisplayCutout());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof accepts subclasses, and windowInsets is never compared, so two base holders
        // that wrap different insets are still equal.
        if (!(o instanceof InsetsHolder)) return false;
        InsetsHolder res = (InsetsHolder) o;

        return this.isConsumed() == res.isConsumed()
            && this.isRound() == res.isRound()
            && Objects.equals(this.getInsetsIgnoringVisibility(), res.getInsetsIgnoringVisibility())
            && Objects.equals(this.getMandatoryInsets(), res.getMandatoryInsets())
            && Objects.equals(this.getDisplayCutout(), res.getDisplayCutout());
    }

    /**
     * A null here is fine for equals and hashCode, because Objects.equals and Objects.hash both
     * accept null.
     */
    public DisplayCutoutWrapper getDisplayCutout() {
        return null;
    }

    public InsetsValue getSafeInsets() {
        return this.getInsetsIgnoringVisibility();
    }

    public boolean isConsumed() {
        return false;
    }
}
