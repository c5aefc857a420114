package unnamed;

/**
 * The point the view moves toward on the map, the destination cell it stands for (null for none),
 * and what runs once the new map is in place.
 */
public final class TargetMarker {
    public Point2 destination;
    public Object callback;
    public float x;
    public float y;

    /**
     * Puts the marker at x, y; a far-off point keeps it out of every view.
     */
    public final void moveTo(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
