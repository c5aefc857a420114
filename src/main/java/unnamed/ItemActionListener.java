/*
 * Turns a finished item action into a status message. The kind chosen at construction selects a
 * pick-up, junk, drop, buy or sell text, which is posted as a note to the toolbar log and also
 * shown in the footer panel. Kinds 0 to 2 expect a WorldBinder argument, and every other kind
 * expects a ShopPresenter, so a mismatched argument throws ClassCastException. Buy and sell also
 * play sound 26.
 */
package unnamed;

public final class ItemActionListener implements Consumer2 {
	public final int kind;
	public final int itemIndex;
	public final int amount;

	/**
	 * Argument order differs from field order: kind comes last.
	 */
	public ItemActionListener(int itemIndex, int amount, int kind) {
		this.kind = kind;
		this.itemIndex = itemIndex;
		this.amount = amount;
	}

	@Override
	public final void accept(Object t) {
		// The DROP icon is used for junk, drop, buy and sell; only pick-up uses PICK_UP.
		PlayerIconType dropIcon = PlayerIconType.DROP;
		ResourceScope scope = ResourceScope.SYS;
		int amount = this.amount;
		int itemIndex = this.itemIndex;
		switch (kind) {
			case 0: {
				WorldBinder oe = (WorldBinder) t;
				AbstractScreen root = oe.host;
				// The message joins the localized prefix, the amount and the item name with
				// spaces; for amount 3 it reads as the prefix, then 3, then the name.
				Object text = root.getLocale().get(ClientMessage.YOU_PICKED_UP);
				Integer amt = amount;
				String items = root.getViewport().getItemData(itemIndex).name;
				String format = "%s %s %s";
				Object[] i = {text, amt, items};
				String status = TextUtils.format(format, i);
				TradePanel panel = oe.world;
				MenuScreen2 log = panel.mainMenu.toolbar;
				ServerLoginScreen note = new ServerLoginScreen(root);
				note.setSelectedItem(PlayerIconType.PICK_UP);
				note.setLoginName(status);
				log.post(scope, note);
				panel.mainMenu.footerPanel.show(status);
				return;
			}
			case 1: {
				WorldBinder oe = (WorldBinder) t;
				AbstractScreen root = oe.host;
				Object text = root.getLocale().get(ClientMessage.YOU_JUNKED);
				Integer amt = amount;
				String items = root.getViewport().getItemData(itemIndex).name;
				String format = "%s %s %s";
				Object[] i = {text, amt, items};
				String status = TextUtils.format(format, i);
				TradePanel panel = oe.world;
				MenuScreen2 log = panel.mainMenu.toolbar;
				ServerLoginScreen note = new ServerLoginScreen(root);
				note.setSelectedItem(dropIcon);
				note.setLoginName(status);
				log.post(scope, note);
				panel.mainMenu.footerPanel.show(status);
				return;
			}
			case 2: {
				WorldBinder oe = (WorldBinder) t;
				AbstractScreen root = oe.host;
				Object text = root.getLocale().get(ClientMessage.YOU_DROPPED);
				Integer amt = amount;
				String items = root.getViewport().getItemData(itemIndex).name;
				String format = "%s %s %s";
				Object[] i = {text, amt, items};
				String status = TextUtils.format(format, i);
				TradePanel panel = oe.world;
				MenuScreen2 log = panel.mainMenu.toolbar;
				ServerLoginScreen note = new ServerLoginScreen(root);
				note.setSelectedItem(dropIcon);
				note.setLoginName(status);
				log.post(scope, note);
				panel.mainMenu.footerPanel.show(status);
				return;
			}
			case 3: {
				ShopPresenter bg = (ShopPresenter) t;
				AbstractScreen root = bg.host;
				String itemName = root.getViewport().getItemData(itemIndex).name;
				Localizer g = root.getLocale();
				Integer amt = amount;
				// Here the ClientMessage key itself is passed to the localizer's format, together
				// with the amount and name.
				String status = g.format("%s %s %s", ClientMessage.YOU_BOUGHT, amt, itemName);
				TradePanel panel = bg.model;
				MenuScreen2 log = panel.mainMenu.toolbar;
				ServerLoginScreen note = new ServerLoginScreen(root);
				note.setSelectedItem(dropIcon);
				note.setLoginName(status);
				log.post(scope, note);
				panel.mainMenu.footerPanel.show(status);
				SoundManager sounds = root.getAudio();
				sounds.getClass();
				sounds.play(26);
				return;
			}
			// Every kind other than 0 to 3, negative ones included, is treated as a sale.
			default: {
				ShopPresenter bg = (ShopPresenter) t;
				AbstractScreen root = bg.host;
				String itemName = root.getViewport().getItemData(itemIndex).name;
				Localizer g = root.getLocale();
				Integer amt = amount;
				String status = g.format("%s %s %s", ClientMessage.YOU_SOLD, amt, itemName);
				TradePanel panel = bg.model;
				MenuScreen2 log = panel.mainMenu.toolbar;
				ServerLoginScreen note = new ServerLoginScreen(root);
				note.setSelectedItem(dropIcon);
				note.setLoginName(status);
				log.post(scope, note);
				panel.mainMenu.footerPanel.show(status);
				SoundManager sounds = root.getAudio();
				sounds.getClass();
				sounds.play(26);
			}
		}
	}
}
