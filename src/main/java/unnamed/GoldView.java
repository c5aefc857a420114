package unnamed;

/**
 * The screen's view of the player's own gold (ProfileView): refresh shows the gold held again in
 * the inventory's views, as any other change of the inventory does.
 */
public final class GoldView extends DraggableWidget implements ProfileView {

    public GoldView(AbstractScreen screen) {
        super(screen);
    }

    @Override
    public final void refresh() {
        ArrayIterable inventory = ((GameClient) this.owner.game).layoutHolder.match.scheduler;
        inventory.replace(new TileEntry(ArrayIterable.GOLD, inventory.count(ArrayIterable.GOLD), null));
    }
}
