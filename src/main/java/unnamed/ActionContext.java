package unnamed;

/**
 * The locker's presenter: the screen and the panel it shows its notices and dialogs on, the
 * bridge that sends the locker's deposits and withdrawals, and the controller of the locker
 * upgrade. It joins the bridge's listeners when built; dispose takes it out again.
 */
public final class ActionContext implements Disposable {
    public final AbstractScreen screen;
    public final TradePanel panel;
    public final EventBridge bridge;
    public UpgradeController controller;

    public ActionContext(AbstractScreen screen, TradePanel panel) {
        this.screen = screen;
        this.panel = panel;
        this.bridge = (EventBridge) screen.getScreenManager().serviceLocator.get(EventBridge.class);
        this.bridge.pool.add(this);
        this.controller = new UpgradeController((GameClient) screen.game, this.bridge.pool);
        // The bank panel's buttons act through this presenter (ActionHandler4's bank actions).
        screen.disposables.get(BankPanel.class).state = new ActionHandler4(1, this);
    }

    @Override
    public final void dispose() {
        this.bridge.pool.remove(this);
    }
}
