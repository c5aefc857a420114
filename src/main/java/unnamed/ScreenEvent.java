package unnamed;

/**
 * An event for a screen; its context holds the registry of the screen's windows.
 */
public final class ScreenEvent {
    public final ScreenBinding context;

    public ScreenEvent(ScreenBinding context) {
        this.context = context;
    }
}
