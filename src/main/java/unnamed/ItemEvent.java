package unnamed;

/**
 * Tells an item tracker what happened to an item of the player's: kind 0 picked up, 1 junked and
 * 2 dropped, as ItemActionListener numbers them (MessageDispatcher2 cases 6, 7 and 5); the status
 * bar shows the action, the amount and the item's name. Kinds 3 (bought) and 4 (sold, amount is
 * what is left) go to a ShopPresenter, which shows its lists again.
 */
public final class ItemEvent implements Handler2 {
    public final int itemId;
    public final int amount;
    public final int kind;

    public ItemEvent(int itemId, int amount, int kind) {
        this.itemId = itemId;
        this.amount = amount;
        this.kind = kind;
    }

    @Override
    public final void accept(Object tracker) {
        if (this.kind == 3 || this.kind == 4) {
            ((ShopPresenter) tracker).refresh();
            return;
        }
        WorldBinder binder = (WorldBinder) tracker;
        AbstractScreen host = binder.host;
        ClientMessage action;
        switch (this.kind) {
            case 0:
                action = ClientMessage.YOU_PICKED_UP;
                break;
            case 1:
                action = ClientMessage.YOU_JUNKED;
                break;
            default:
                action = ClientMessage.YOU_DROPPED;
                break;
        }
        String name = host.getViewport().getItemData(this.itemId).name;
        String text = host.getLocale().format("%s %s %s", action, Integer.valueOf(this.amount), name);
        binder.world.mainMenu.footerPanel.showMessage(text);
    }
}
