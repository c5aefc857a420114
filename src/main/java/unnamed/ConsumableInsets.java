package unnamed;

import android.view.WindowInsets;

public class ConsumableInsets extends vr0 {

    public Insets stableInsets = null;

    /** Constructs the WindowInsets compat implementation. */
    public ConsumableInsets(WindowInsetsCompat host, WindowInsets source) {
        super(host, source);
    }

    /**
     * Returns a new compat wrapper around the platform result, with null as the second argument.
     */
    @Override
    public WindowInsetsCompat consumeStableInsets() {
        return WindowInsetsCompat.toWindowInsetsCompat(mPlatformInsets.consumeStableInsets(), null);
    }

    @Override
    public WindowInsetsCompat consumeSystemWindowInsets() {
        return WindowInsetsCompat.toWindowInsetsCompat(mPlatformInsets.consumeSystemWindowInsets(), null);
    }

    /**
     * Built from the platform insets on first call and cached. setStableInsets replaces the cached
     * value, and setting it to null makes the next call rebuild it.
     */
    @Override
    public final Insets getStableInsets() {
        if (stableInsets == null) {
            stableInsets = Insets.of(
                    mPlatformInsets.getStableInsetLeft(),
                    mPlatformInsets.getStableInsetTop(),
                    mPlatformInsets.getStableInsetRight(),
                    mPlatformInsets.getStableInsetBottom());
        }
        return stableInsets;
    }

    @Override
    public boolean isConsumed() {
        WindowInsets in = mPlatformInsets;
        return in.isConsumed();
    }

    @Override
    public void setStableInsets(Insets insets) {
        this.stableInsets = insets;
    }
}
