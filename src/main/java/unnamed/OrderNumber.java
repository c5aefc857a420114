package unnamed;

/**
 * A player's rank, kept as its position plus one: positions 2 to 6 are the staff ranks.
 */
public final class OrderNumber {
    public final int type;

    public OrderNumber(int type) {
        this.type = type;
    }
}
