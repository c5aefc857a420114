package unnamed;

/**
 * What a shop list does with an item: attach (the action button) hands the item to the primary
 * handler, detach (the item's other button) to the secondary one. mode tells the list: 0 buy,
 * 1 sell, 2 craft.
 */
public final class ItemLayoutManager implements State2 {
    public final Handler2 secondary;
    public final Handler2 primary;
    public final int mode;

    public ItemLayoutManager(Handler2 secondary, Handler2 primary, int mode) {
        this.secondary = secondary;
        this.primary = primary;
        this.mode = mode;
    }

    @Override
    public final void attach(Object item) {
        this.primary.accept(item);
    }

    @Override
    public final void detach(Object item) {
        this.secondary.accept(item);
    }
}
