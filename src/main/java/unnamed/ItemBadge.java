package unnamed;

/**
 * A small panel showing an item: its icon beside a label (name and amount). refresh sizes the
 * panel to what it shows after the label or icon changed.
 */
public final class ItemBadge extends BaseScreen {
    public final AbstractScreen context;
    public final ImageWidget icon;
    public final DialogWindow label;

    public ItemBadge(AbstractScreen context) {
        this.context = context;
        this.icon = new ImageWidget(null, ViewportScaler.NONE, 0);
        this.label = new DialogWindow(null, context.uiRoot);
        this.add(this.icon);
        this.add(this.label);
    }

    public final void setIcon(Drawable drawable) {
        this.icon.setImage(drawable);
        this.refresh();
    }

    /** Takes the preferred size of the icon and label. */
    public final void refresh() {
        this.invalidateLayout();
        this.setSize(this.getRatio(), this.getLevel());
    }
}
