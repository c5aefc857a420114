package unnamed;

/**
 * Handles the trade packets through EventDispatcher2 indexes 0 to 7: requests, the partner, both
 * item lists, the sync, both agreement flags and the finish. dataStore holds the trade views that
 * are told of each change.
 */
public final class ListenerContext {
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
}
