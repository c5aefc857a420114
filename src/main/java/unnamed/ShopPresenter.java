/*
 * Drives the shop window. It listens to the PlacementValidator and ActionRouter found through the
 * screen manager, fills the ShopScreen from the store, and opens dialogs that confirm trades or
 * say why one can't happen. Each list row and button gets a ShopTransactionHandler whose number
 * picks the action it runs. dispose must be called to drop the two registrations the constructor
 * makes.
 */
package unnamed;

public final class ShopPresenter implements Callback2, Disposable {
	public final AbstractScreen host;
	public final TradePanel model;
	public final PlacementValidator store;
	// The name some callers use for store.
	public final PlacementValidator controller;
	public final ActionRouter network;

	public ShopPresenter(AbstractScreen host, TradePanel model) {
		this.host = host;
		this.model = model;
		this.store = (PlacementValidator)host.getScreenManager().serviceLocator.get(PlacementValidator.class);
		this.controller = this.store;
		// From here this object is held by both services until dispose removes it.
		store.listeners.add(this);
		this.network = (ActionRouter)host.getScreenManager().serviceLocator.get(ActionRouter.class);
		network.getTrackers().add(this);

		TaskRunner taskRunner = host.disposables;
		Actor buyButton = taskRunner.get(ShopScreen.class).buyButton;
		// The buy and sell buttons run handler numbers 7 and 8; the list handlers set up in open
		// and refresh use 0, 2, 5, 6, 3 and 1.
		ShopTransactionHandler buyHandler = new ShopTransactionHandler(this, 7);
		buyButton.addListener(new ActionHandler5(1, buyHandler));
		Actor sellButton = taskRunner.get(ShopScreen.class).sellButton;
		ShopTransactionHandler sellHandler = new ShopTransactionHandler(this, 8);
		sellButton.addListener(new ActionHandler5(1, sellHandler));
	}

	/**
	 * Either change notice rebuilds the sell list through refresh, which does nothing while the
	 * window is not attached.
	 */
	@Override
	public final void onIndexChanged(int newIndex) {
		refresh();
	}

	@Override
	public final void dispose() {
		store.listeners.remove(this);
		network.getTrackers().remove(this);
	}

	/**
	 * Shows the item's name, looked up in the item data, in the footer panel.
	 */
	public final void showItemName(int id) {
		DataFiles viewport = host.getViewport();
		ChestDefinition itemData = viewport.getItemData(id);
		String name = itemData.name;
		model.mainMenu.footerPanel.showText(name);
	}

	/**
	 * Shows a type 1 warning dialog over the trade panel's stage and puts the same message in the
	 * footer as an error. showInventoryFull does the same with the no-space message.
	 */
	public final void showItemTooHeavy() {
		Dialog dialog = host.disposables.get(Dialog.class);
		dialog.setType(1);
		dialog.setSeverity(ClientMessage.WARNING);
		ClientMessage message = ClientMessage.ITEM_TOO_HEAVY;
		dialog.setMessage(message);
		TradePanel panel = this.model;
		Bounds anchor = panel.stage;
		dialog.showAt(anchor);
		panel.mainMenu.footerPanel.showError(message);
	}

	public final void showInventoryFull() {
		Dialog dialog = host.disposables.get(Dialog.class);
		dialog.setType(1);
		dialog.setSeverity(ClientMessage.WARNING);
		ClientMessage message = ClientMessage.INVENTORY_NO_SPACE;
		dialog.setMessage(message);
		TradePanel panel = this.model;
		Bounds anchor = panel.stage;
		dialog.showAt(anchor);
		panel.mainMenu.footerPanel.showError(message);
	}

	// The name some callers use for showItemTooHeavy.
	public final void onOverweight() {
		showItemTooHeavy();
	}

	// The name some callers use for showInventoryFull.
	public final void onNoSpace() {
		showInventoryFull();
	}

	/** The player can't pay for the purchase: one OK button and the not-enough message. */
	public final void onCannotAfford() {
		Dialog dialog = host.disposables.get(Dialog.class);
		dialog.setInsufficientFunds();
		Bounds anchor = this.model.stage;
		dialog.showAt(anchor);
	}

	/**
	 * A type 1 dialog in its plain form, shown over the trade panel.
	 */
	public final void showPlainPrompt() {
		Dialog dialog = host.disposables.get(Dialog.class);
		dialog.setType(1);
		dialog.showPlain();
		Bounds anchor = this.model.stage;
		dialog.showAt(anchor);
	}

	/**
	 * The shop opened (PlacementValidator.applyState, once its goods arrive): the window takes the
	 * shop's name and lists what it sells (buy: handler 0, its other button 2) and what it crafts
	 * (5 and 6), and shows on the world's dialog group, on its home page.
	 */
	public final void open() {
		ShopScreen screen = this.host.disposables.get(ShopScreen.class);
		ShopCatalog catalog = this.store.context.match.catalog;
		screen.setTitle(catalog.name);
		screen.setBuyItems(this.store.getCardsWithCost(), new ShopTransactionHandler(this, 0), new ShopTransactionHandler(this, 2));
		screen.setCraftItems(catalog.recipes, new ShopTransactionHandler(this, 5), new ShopTransactionHandler(this, 6));
		// Attaches to the empty stage only on first open; a window already on a stage stays there
		// while its lists are refilled.
		if (screen.stage == null) {
			screen.attachTo(this.model.emptyStage);
		}
	}

	public final void refresh() {
		TaskRunner runner = this.host.disposables;
		// Until open has attached the window there is no sell list to update, so nothing happens.
		if (runner.get(ShopScreen.class).stage == null) return;

		ShopScreen screen = runner.get(ShopScreen.class);
		java.util.List tracker = this.store.getAvailableCards();
		ShopTransactionHandler onAction = new ShopTransactionHandler(this, 3);
		ShopTransactionHandler onSell = new ShopTransactionHandler(this, 1);
		screen.setSellItems(tracker, onAction, onSell);
	}

	@Override
	public final void dispatchEvent(TileEntry event) {
		refresh();
	}

	/**
	 * Asks the player to confirm buying quantity of an item, priced by item.level. The currency
	 * name comes from item id 1. Confirming runs an ActionTask with mode 0.
	 */
	public final void confirmBuy(StatusRecord item, int quantity) {
		Integer kind = item.kind;
		AbstractScreen ctx = host;
		DataFiles viewport = ctx.getViewport();
		ChestDefinition itemData = viewport.getItemData(kind);
		String name = itemData.name;
		ChestDefinition currencyData = viewport.getItemData(1);
		String currencyName = currencyData.name;
		Localizer locale = ctx.getLocale();
		Dialog dialog = ctx.disposables.get(Dialog.class);
		dialog.setType(2);
		String title = locale.translate(ClientMessage.BUY_ITEMS);
		dialog.titleLabel.setText(title);
		Integer amount = quantity;
		// For item.level 15 and quantity 4, the text reads BUY 4, the item name, FOR 60 and the
		// currency name, with a question mark.
		Integer total = item.level * quantity;
		dialog.setFormatted("%s %s %s %s %s %s?",
			ClientMessage.BUY,
			amount,
			name,
			ClientMessage.FOR,
			total,
			currencyName);

		ActionTask onConfirm = new ActionTask(this, kind, quantity, 0);
		dialog.onConfirm = onConfirm;
		Bounds anchor = this.model.stage;
		dialog.showAt(anchor);
	}

	/**
	 * The selling twin of confirmBuy: it prices by item.amount and marks the dialog with
	 * SELL_ITEMS through setSeverity instead of a translated title. Its ActionTask carries mode 1.
	 */
	public final void confirmSell(StatusRecord item, int quantity) {
		Integer kind = item.kind;
		AbstractScreen ctx = host;
		DataFiles viewport = ctx.getViewport();
		ChestDefinition itemData = viewport.getItemData(kind);
		String name = itemData.name;
		ChestDefinition currencyData = viewport.getItemData(1);
		String currencyName = currencyData.name;
		Dialog dialog = ctx.disposables.get(Dialog.class);
		dialog.setType(2);
		dialog.setSeverity(ClientMessage.SELL_ITEMS);
		Integer amount = quantity;
		Integer total = item.amount * quantity;
		dialog.setFormatted("%s %s %s %s %s %s?",
			ClientMessage.SELL,
			amount,
			name,
			ClientMessage.FOR,
			total,
			currencyName);

		ActionTask onConfirm = new ActionTask(this, kind, quantity, 1);
		dialog.onConfirm = onConfirm;
		Bounds anchor = this.model.stage;
		dialog.showAt(anchor);
	}
}
