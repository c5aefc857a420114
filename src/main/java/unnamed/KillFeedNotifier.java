/*
 * Posts kill-feed entries into the main menu toolbar. Each entry is a ServerLoginScreen with a
 * skull icon whose login name is the message text. The constructor looks up the ServiceHost and
 * registers this object in its slots, and dispose removes it again. Messages go through
 * sendKillMessage, with post as a second name for it. The wording depends on the kill count.
 */
package unnamed;

public final class KillFeedNotifier implements Disposable {
    public final AbstractScreen context;
    public final TradePanel tradePanel;

    public final ServiceHost services;

    public KillFeedNotifier(AbstractScreen context, TradePanel tradePanel) {
        super();
        this.context = context;
        this.tradePanel = tradePanel;
        // The ServiceHost comes from the screen manager's service locator, keyed by its class and
        // cast back.
        services = (ServiceHost) context.getScreenManager().serviceLocator.get(ServiceHost.class);
        services.slots.register(this);
    }

    @Override
    public void dispose() {
        // Undoes the registration made in the constructor.
        services.slots.unregister(this);
    }

    public void sendKillMessage(int kills, String killerName, String victimName) {
        AbstractScreen context = this.context;
        Localizer translator = context.getLocale();
        // Counts of 1, 0 or below take the short form, with no count in it.
        if (kills <= 1) {
            MainMenuScreen resources = this.tradePanel.mainMenu;
            MenuScreen2 stage = resources.toolbar;
            ServerLoginScreen screen = new ServerLoginScreen(context);
            screen.setSelectedItem(PlayerIconType.SKULL);
            ClientMessage hoverMessage = ClientMessage.BUTTON_OVER_EXIT_GAME;
            screen.useServerAddress();
            // There is no space between the translated phrase and the killer name, so any gap has
            // to come from the WAS_ELIMINATED_BY text.
            String str = TextUtils.format("%s %s%s",
                    TextUtils.capitalize(victimName),
                    translator.get(ClientMessage.WAS_ELIMINATED_BY),
                    TextUtils.capitalize(killerName));
            screen.setLoginName(str);
            // The entry is bound under ResourceScope.SYS in the toolbar of the trade panel's main
            // menu.
            stage.bindEntry(ResourceScope.SYS, screen);
        } else {
            MainMenuScreen resources = this.tradePanel.mainMenu;
            MenuScreen2 stage = resources.toolbar;
            ServerLoginScreen screen = new ServerLoginScreen(context);
            screen.setSelectedItem(PlayerIconType.SKULL);
            ClientMessage hoverMessage = ClientMessage.BUTTON_OVER_EXIT_GAME;
            screen.useServerAddress();
            // The short message is followed by ", ", the victim again, the KILLED text, the count
            // and the PLAYERS text. For kills 3 the digit 3 sits directly between the two
            // translated texts.
            String str = TextUtils.format("%s %s%s, %s %s%s%s",
                    TextUtils.capitalize(victimName),
                    translator.get(ClientMessage.WAS_ELIMINATED_BY),
                    TextUtils.capitalize(killerName),
                    TextUtils.capitalize(victimName),
                    translator.get(ClientMessage.KILLED),
                    kills,
                    translator.get(ClientMessage.PLAYERS));
            screen.setLoginName(str);
            stage.bindEntry(ResourceScope.SYS, screen);
        }
    }

    // The name some callers use for sendKillMessage.
    public void post(int kills, String killerName, String victimName) {
        sendKillMessage(kills, killerName, victimName);
    }
}
