/*
 * On construction, registers itself with the screen manager's EventRouter and adds an
 * ActionHandler5 to the trade panel's game screen. dispose takes it off the router's listener
 * list.
 */
package unnamed;

public final class WorldListenerBinding implements Disposable {

	public final AbstractScreen game;
	public final TradePanel screen;
	public final EventRouter host;

	public WorldListenerBinding(AbstractScreen game, TradePanel screen) {
		this.game = game;
		this.screen = screen;
		this.host = (EventRouter) game.getScreenManager().serviceLocator.get(EventRouter.class);

		host.listeners.add(this);
		screen.gameScreen.addListener(new ActionHandler5(3, this));
	}

	@Override
	public final void dispose() {
		host.listeners.remove(this);
	}
}
