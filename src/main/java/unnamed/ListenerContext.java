package unnamed;

/**
 * Handles the trade packets through EventDispatcher2 indexes 0 to 7: requests, the partner, both
 * item lists, the sync, both agreement flags and the finish. dataStore holds the trade views that
 * are told of each change.
 */
public final class ListenerContext implements PartnerPanel {
    public final GameContext gameContext;
    public final DataStore dataStore;
    /** The same trade views as dataStore. */
    public final DataStore listeners;

    public ListenerContext(GameContext gameContext) {
        this.gameContext = gameContext;
        gameContext.registerHandler(ClanNamePacket.class, new EventDispatcher2(this, 0));
        gameContext.registerHandler(MixedRecord.class, new EventDispatcher2(this, 1));
        gameContext.registerHandler(TradeListRecord.class, new EventDispatcher2(this, 2));
        gameContext.registerHandler(TradePair.class, new EventDispatcher2(this, 3));
        gameContext.registerHandler(TradeSyncEvent.class, new EventDispatcher2(this, 4));
        gameContext.registerHandler(BooleanPacket.class, new EventDispatcher2(this, 5));
        gameContext.registerHandler(IntBoolPacket.class, new EventDispatcher2(this, 6));
        gameContext.registerHandler(IndexedInteger.class, new EventDispatcher2(this, 7));
        this.dataStore = new DataStore(16);
        this.listeners = this.dataStore;
    }

    /**
     * Whether the player may agree to the trade now: only while the own side has not agreed yet.
     */
    public final boolean isReady() {
        return !((TradeState) this.gameContext.match.rules.left).dirty;
    }

    /**
     * Whether an item may go into the trade: not once the own side has agreed, only an item the
     * player holds, and never a lore item, for which every trade view shows ITEM_LORE instead (as
     * the chest and the drop refuse it).
     */
    public final boolean canMove(int itemId) {
        ServiceRegistry2 match = this.gameContext.match;
        if (((TradeState) match.rules.left).dirty) {
            return false;
        }
        if (!match.scheduler.check(itemId, 1)) {
            return false;
        }
        if (this.gameContext.playerRoster.getItemData(itemId).slotCode == SlotCode.SLOT_FOUR) {
            ObjectMapIterator iterator = ((ListenerSet) this.listeners.store).iterator();
            while (iterator.hasNext()) {
                TradeObserver observer = (TradeObserver) iterator.next();
                Dialog dialog = observer.entity.components.get(Dialog.class);
                dialog.setLevel(1);
                dialog.setMessage(ServerMessage.ITEM_LORE);
                dialog.showAt(observer.view.stage);
            }
            return false;
        }
        return true;
    }

    /**
     * Offers amount of the item in the trade, if canMove allows it and that many are held. The
     * server answers with both trade lists.
     */
    public final void move(int itemId, int amount) {
        if (!canMove(itemId) || !this.gameContext.match.scheduler.check(itemId, amount)) {
            return;
        }
        TradeAddPacket packet = new TradeAddPacket();
        EventArgs item = new EventArgs();
        item.itemId = itemId;
        item.amount = amount;
        packet.item = item;
        this.gameContext.sendPacket(packet);
    }

    // The trade's amount dialog confirms here: index is the item and value the amount.
    @Override
    public final void onSelected(int index, Integer value) {
        move(index, value);
    }
}
