/*
 * Handles two trade actions for a TradeObserver, picked by the kind given at construction: kind 0
 * asks for confirmation before agreeing, and any other kind withdraws or resets the trade.
 */
package unnamed;

public final class ActionHandler3 implements Handler2 {
	public final int kind;
	public final TradeObserver owner;

	public ActionHandler3(TradeObserver owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void accept(Object value) {
		// Kind 0 does nothing unless the controller reports ready; the dialog's confirm action is
		// an ActionDispatcher with code 14 bound to the same observer.
		switch(this.kind) {
		case 0:
			TradeObserver observer;
			if((observer = this.owner).controller.isReady()) {
				Dialog dialog;
				(dialog = observer.screen.dialogs.obtain(Dialog.class)).setButtonCount(2);
				dialog.setMessage(ServerMessage.TRADE_AGREE);
				dialog.onConfirm = new ActionDispatcher(14, observer);
				dialog.show(observer.view.stage);
			}

			return;
		default:
			ListenerContext context;
			GameContext game;
			TradeState trade;
			// If the own side already agreed, withdraw; otherwise reset and notify all observers.
			if(((TradeState)(trade = (game = (context = this.owner.controller).gameContext).match.rules).left).dirty) {
				BoolValue response = new BoolValue();
				response.value = Boolean.FALSE;
				game.sendPacket(response);
			} else {
				// The trade is reset before the update packet is sent, and then each listener in
				// the data store is refreshed.
				trade.reset();
				game.sendPacket(new TradeUpdatePacket());
				ObjectMapIterator iterator = ((ListenerSet)context.dataStore.store).iterator();

				while(iterator.hasNext()) {
					((TradeObserver)iterator.next()).refresh();
				}
			}
		}

	}
}
