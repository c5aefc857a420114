package unnamed;

/**
 * The locker's presenter: the screen and the panel it shows its notices on.
 */
public final class LockerEvent {
    public final AbstractScreen screen;
    public final TradePanel panel;

    public LockerEvent(AbstractScreen screen, TradePanel panel) {
        this.screen = screen;
        this.panel = panel;
    }
}
