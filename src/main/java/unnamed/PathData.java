package unnamed;

/**
 * Plain holder of three drawables and a route record, with no behavior.
 */
public final class PathData {
    public Drawable first;
    public Drawable second;
    public Drawable third;
    public PlayerRecord route;
}
