package unnamed;

/**
 * The settings page's presenter: the screen and the panel whose options it updates.
 */
public final class SettingsEvent {
    public final AbstractScreen context;
    public final TradePanel panel;

    public SettingsEvent(AbstractScreen context, TradePanel panel) {
        this.context = context;
        this.panel = panel;
    }
}
