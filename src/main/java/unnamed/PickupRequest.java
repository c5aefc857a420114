package unnamed;

/**
 * Dropped on the map's drop area: the id of the item that was dragged there.
 */
public final class PickupRequest extends ResettableState {
    public int itemId;

    @Override
    public void reset() {
        super.reset();
        itemId = 0;
    }
}
