package unnamed;

/**
 * A settings page's presenter: the settings service, the page and the screen it belongs to.
 */
public final class SettingsOwner {
    public final SettingsContext context;
    public final TradePanel panel;
    public final AbstractScreen view;

    public SettingsOwner(SettingsContext context, TradePanel panel, AbstractScreen view) {
        this.context = context;
        this.panel = panel;
        this.view = view;
    }
}
