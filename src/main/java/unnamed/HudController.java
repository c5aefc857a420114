package unnamed;

/**
 * Presenter for the message board panel. It registers itself with the board service
 * (MessageThrottle), which shows post lists and posts through it, and gives the board panel a
 * ConstructorHandle on itself as the panel's status listener. Call dispose to undo both. It also
 * hands the game view's clicks on a board to the service.
 */
public final class HudController implements Disposable {
    public final AbstractScreen screen;
    public final TradePanel view;
    public final MessageThrottle state;
    /** The same screen as screen. */
    public final AbstractScreen host;

    public HudController(AbstractScreen screen, TradePanel view) {
        this.screen = screen;
        this.view = view;
        this.host = screen;
        this.state = (MessageThrottle) screen.getScreenManager().serviceLocator.get(MessageThrottle.class);
        this.state.clients.add(this);
        // A click on a board's cell of the map opens that board (InputFilter 0).
        view.gameScreen.addListener(new InputFilter(this, 0));
        screen.disposables.get(OptionsPanel.class).state = new ConstructorHandle(this);
    }

    @Override
    public final void dispose() {
        this.state.clients.remove(this);
        this.screen.disposables.get(OptionsPanel.class).state = new DefaultState2();
    }
}
