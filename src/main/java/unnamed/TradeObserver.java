package unnamed;

import java.util.List;

/**
 * Presenter for the trade dialog. It registers itself in the ListenerContext's trade views, which
 * tell it of every change to the trade: both item lists, the agreement flags and the finish. Call
 * dispose to unregister.
 */
public final class TradeObserver implements Disposable {
	public final AbstractScreen screen;
	public final TradePanel view;
	public final ListenerContext controller;
	/** The same view as view, under the name the agree handlers and the trade opener use. */
	public final TradePanel panel;
	/** The same screen as screen, under the names the item and remove handlers use. */
	public final AbstractScreen entity, host;
	/** The same trade controller as controller, under the names the item and key handlers use. */
	public final ListenerContext shopper, handler;
	/** The same trade controller as controller, told the amount the trade's amount dialog confirms. */
	public final PartnerPanel partnerPanel;
	/** The group of the view that dialogs are attached to. */
	public final EmptyMenuStage stage;

	public TradeObserver(AbstractScreen screen, TradePanel view) {
		this.screen = screen;
		this.view = view;
		this.panel = view;
		this.entity = screen;
		this.host = screen;
		this.controller = (ListenerContext) screen.getScreenManager().serviceLocator.get(ListenerContext.class);
		this.shopper = this.controller;
		this.handler = this.controller;
		this.partnerPanel = this.controller;
		this.stage = view.overlay;
		this.controller.dataStore.add(this);
		// The character menu's trade row (EventRouter2 5), an item dragged from the inventory onto
		// the trade dialog (InteractionHandler's trade kind), the dialog's OK (agree) and Cancel
		// (withdraw or close) buttons, and a click on an item of the own side (take it back out).
		view.gameScreen.addListener(new EventRouter2(this, 5));
		ConfirmDialog4 dialog = screen.disposables.get(ConfirmDialog4.class);
		view.mainMenu.trailer.titleBar.postEvent(new InteractionHandler(this, dialog, 5));
		dialog.okButton.addListener(new ActionHandler5(1, new ActionHandler3(this, 0)));
		dialog.cancelButton.addListener(new ActionHandler5(1, new ActionHandler3(this, 1)));
		dialog.dialogListener = new ActionDispatcher(13, this.controller);
	}

	@Override
	public final void dispose() {
		this.controller.dataStore.remove(this);
	}

	/**
	 * Shows both item lists: your own side in the first panel and the partner's in the second,
	 * each titled with its side's name.
	 */
	public final void onListsChanged(List firstItems, List secondItems) {
		TradeState rules = this.controller.gameContext.match.rules;
		ConfirmDialog4 dialog = this.screen.disposables.get(ConfirmDialog4.class);
		dialog.subtitle.setPages((String) ((TradeState) rules.left).left, firstItems);
		dialog.title.setPages((String) ((TradeState) rules.right).left, secondItems);
	}

	/**
	 * Shows both sides' agreement again from the trade state: AGREE where a side agreed, TRADING
	 * otherwise. With no trade open (the player's own Cancel reset it), the dialog closes.
	 */
	public final void refresh() {
		TradeState rules = this.controller.gameContext.match.rules;
		ConfirmDialog4 dialog = this.screen.disposables.get(ConfirmDialog4.class);
		if (((TradeState) rules.right).group == 0) {
			dialog.hide();
			return;
		}
		Localizer locale = this.screen.getLocale();
		boolean selfAgreed = ((TradeState) rules.left).dirty;
		boolean partnerAgreed = ((TradeState) rules.right).dirty;
		dialog.subtitle.subtitleLabel.setText(locale.get(selfAgreed ? ClientMessage.AGREE : ClientMessage.TRADING));
		dialog.title.subtitleLabel.setText(locale.get(partnerAgreed ? ClientMessage.AGREE : ClientMessage.TRADING));
	}

	/** The inventory has no free slot, so a trade can't be accepted. */
	public final void onLimitReached() {
		showWarning(ClientMessage.TRADE_NO_INVENTORY_SPACE);
	}

	/** The carried weight has reached its limit, so no trade request is sent. */
	public final void showTradeLimit() {
		showWarning(ClientMessage.TRADE_TOO_HEAVY);
	}

	/** The trade is over: the dialog closes and the log tells of it. */
	public final void resetState() {
		ConfirmDialog4 dialog = this.screen.disposables.get(ConfirmDialog4.class);
		dialog.hide();
		this.view.mainMenu.footerPanel.logAction(ClientMessage.TRADE_CANCELLED);
	}

	private void showWarning(ClientMessage message) {
		Dialog dialog = this.screen.disposables.get(Dialog.class);
		dialog.setButtonCount(1);
		dialog.setTitle(ClientMessage.WARNING);
		dialog.setMessage(message);
		dialog.showAt(this.view.stage);
		this.view.mainMenu.footerPanel.logWarning(message);
	}
}
