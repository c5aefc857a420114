package unnamed;

/**
 * Told why a card cannot be placed: no free space on the board, over the supply limit, or not
 * enough to pay for it.
 */
public interface PlacementListener {
    void onNoSpace();

    void onOverLimit();

    void onCannotAfford();
}
