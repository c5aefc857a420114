package unnamed;

/**
 * Fired by an item lying on the map when it is clicked (TextFieldListener 2): the map item's
 * number (its ItemRecord2's first value). The world view's ActionHandler5 2 asks the server to
 * pick it up.
 */
public final class PickupRequest extends ResettableState {
    public int itemId;

    @Override
    public void reset() {
        super.reset();
        itemId = 0;
    }
}
