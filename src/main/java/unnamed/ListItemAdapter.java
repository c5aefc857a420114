/*
 * Scrolling pane whose items are ImageWidgets; when an item's index changes it shows the Drawable
 * at that index from the data store, offset by the pane's minValue.
 */
package unnamed;

public final class ListItemAdapter extends ScrollablePane {

    public final DataStore dataSource;

    public ListItemAdapter(final InfoDialog screen, final DataStore dataSource) {
        super(screen, (Brush) dataSource.context, new ImageWidget(null, ViewportScaler.NONE, 0));
        this.dataSource = dataSource;
    }

    @Override
    public void onIndexChanged(final int index, final Actor actor) {
        final ImageWidget image = (ImageWidget) actor;
        // The store must be an Array2 of Drawables; with minValue 10, index 12 reads element 2.
        image.setImage((Drawable) ((Array2) this.dataSource.store).get(index - super.minValue));
    }

}
