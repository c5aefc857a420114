package unnamed;

/**
 * A stack of one item in the inventory grid: the item, how many are held and the cell its top
 * left corner occupies.
 */
public final class InventoryStack {
    /** No stack may hold more than this many items. */
    public static final int MAX_AMOUNT = 2000000000;

    public final int itemId;
    public int amount;
    public int x;
    public int y;

    public InventoryStack(int itemId, int amount, int x, int y) {
        this.itemId = itemId;
        this.amount = amount;
        this.x = x;
        this.y = y;
    }

    /**
     * True while more of the item still fits on this stack.
     */
    public final boolean hasRoom() {
        return this.amount < MAX_AMOUNT;
    }
}
