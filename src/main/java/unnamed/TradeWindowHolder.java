package unnamed;

/**
 * State of the notice board window of a hud: the game context it sends through, the hud
 * controllers that show it, and whether the board is open.
 */
public final class TradeWindowHolder {
    public final GameContext context;
    public final DataStore store;
    public boolean active;

    public TradeWindowHolder(GameContext context, DataStore store) {
        this.context = context;
        this.store = store;
    }

    public final boolean isActive() {
        return this.active;
    }
}
