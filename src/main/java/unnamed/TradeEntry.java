package unnamed;

/**
 * An item offered in a trade, by its inventory slot.
 */
public final class TradeEntry {
    public Integer slot;
}
