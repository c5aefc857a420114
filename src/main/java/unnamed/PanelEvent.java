package unnamed;

/**
 * An arena event for a game view: the panel it is shown on and the screen whose sounds it plays.
 */
public final class PanelEvent {
    public final TradePanel panel;
    public final AbstractScreen screen;

    public PanelEvent(TradePanel panel, AbstractScreen screen) {
        this.panel = panel;
        this.screen = screen;
    }
}
