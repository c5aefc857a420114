/*
 * Shows a one-button connection-lost dialog when the game stops. The constructor adds the handler
 * to the HandlerRegistry cache and dispose takes it out again. It also installs a ClearSupplier as
 * the close handler of the screen's EmptyScreen2, and adds a listener to the trade panel's status
 * panel. onStart does nothing.
 */
package unnamed;

public final class ConnectionLostHandler implements Listener2, Disposable {

    public final AbstractScreen context;
    public final TradePanel screen;
    public final HandlerRegistry state;
    /** The game the screen runs in; ClearSupplier clears its config's flag. */
    public final GameClient app;
    /** The connection-lost box that onStop shows, null before the first one. */
    public Dialog dialog;

    public ConnectionLostHandler(AbstractScreen context, TradePanel mainScreen) {
        this.context = context;
        this.screen = mainScreen;
        this.app = (GameClient) context.game;
        this.state = (HandlerRegistry) context.getScreenManager().serviceLocator.get(HandlerRegistry.class);

        // Pairs with the remove in dispose, so the registry stops holding this handler once the
        // screen is disposed.
        this.state.cache.add(this);
        EmptyScreen2 screen2 = context.disposables.get(EmptyScreen2.class);

        screen2.closeHandler = new ClearSupplier(this, 1);
        mainScreen.itemPanel.statusPanel.addListener(new ActionHandler5(1, new DispatchConsumer4(11, this)));
    }

    @Override
    public final void dispose() {
        state.cache.remove(this);
    }

    @Override
    public final void onStart() { }

    @Override
    public final void onStop() {
        // Each stop builds a new dialog and replaces the stored reference. Its single button's
        // close handler is a ClearSupplier that uses mode 0, while the screen's close handler uses
        // mode 1.
        Dialog dialog = new Dialog(context);
        this.dialog = dialog;
        dialog.setButtonCount(1);
        dialog.setMessage(ServerMessage.GAME_CONNECTION_LOST);
        dialog.closeHandler = new ClearSupplier(this, 0);
        dialog.show(screen.stage);
    }
}
