package unnamed;

/**
 * The point the view moves toward on the map, the destination cell it stands for (null for none),
 * and the cell provider of the map in place (callback).
 */
public final class TargetMarker implements CellProvider {
    public Point2 destination;
    public Object callback;
    public float x;
    public float y;

    /** The style of the cell at x, y as the loaded map gives it (callback); null before a map. */
    @Override
    public final Style cellAt(int x, int y) {
        return this.callback == null ? null : ((CellProvider) this.callback).cellAt(x, y);
    }

    /**
     * Puts the marker at x, y; a far-off point keeps it out of every view.
     */
    public final void moveTo(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
