package unnamed;

/**
 * A caption over an entity, sized to its text by pack.
 */
public final class LabelGroup extends BaseScreen {
    public final DialogWindow caption;

    public LabelGroup(PlayerRecord style) {
        this.caption = new DialogWindow(null, style);
        this.add(this.caption);
    }

    public final void pack() {
        this.invalidateLayout();
        this.setSize(this.getRatio(), this.getLevel());
    }
}
