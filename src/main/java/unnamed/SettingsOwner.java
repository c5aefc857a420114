package unnamed;

/**
 * The settings tab's presenter: the settings service, the page and the screen it belongs to. It
 * joins the service's presenters, gives each of the seven choosers its writer (SettingsToggleListener
 * kinds 0 to 6: sound, music, language, chat filter, whispers, balloons, interactions) and shows
 * the saved settings, which take effect at once (DispatchConsumer4 18).
 */
public final class SettingsOwner implements Disposable {
    public final SettingsContext context;
    public final TradePanel panel;
    public final AbstractScreen view;

    public SettingsOwner(AbstractScreen view, TradePanel panel) {
        this.context = (SettingsContext) view.getScreenManager().serviceLocator.get(SettingsContext.class);
        this.panel = panel;
        this.view = view;
        this.context.listenerHolder.add(this);
        ActionBarLayout menu = panel.mainMenu.menu;
        OptionSelector[] choosers = {menu.slotOne, menu.slotTwo, menu.slotThree, menu.slotSix, menu.slotFour, menu.slotFive, menu.slotSeven};
        for (int kind = 0; kind < choosers.length; kind++) {
            choosers[kind].addListener(new ActionHandler5(1, new SettingsToggleListener(this, choosers[kind], kind)));
        }
        new DispatchConsumer4(18, new FileStore(((ConstructorHandle) this.context.game.appComponents.bufferHandle).target)).accept(this);
    }

    @Override
    public final void dispose() {
        this.context.listenerHolder.remove(this);
    }
}
