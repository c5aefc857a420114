package unnamed;

/**
 * The state a screen or slot holds while nothing real is attached: every callback does nothing,
 * and it never reports ready.
 */
public final class DefaultState2 implements Lifecycle, LifecycleListener, State2, StatusListener, PanelState {
    @Override
    public final void start() {
    }

    @Override
    public final void reload() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void attach(Object target) {
    }

    @Override
    public final void detach(Object target) {
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void setMode(int mode) {
    }

    @Override
    public final void setCount(int count) {
    }

    @Override
    public final void showMessage(String title, String message) {
    }
}
