package unnamed;

/**
 * A card of the catalog: the item kind it needs on the board, its level (cost) and how many are
 * left.
 */
public final class CardEntry {
    public int kind;
    public int level;
    public int amount;
}
