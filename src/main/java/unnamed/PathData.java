package unnamed;

/**
 * Plain holder of three drawables and a route record, with no behavior.
 */
public final class PathData {
    public Drawable first;
    public Drawable second;
    public Drawable third;
    public PlayerRecord route;

    /**
     * The performance panel's look as PartyUiRegistrar registers it (PartyStyle), under the
     * panel's names: the background, the icon of every row, the icon of the highlighted rows and
     * the label style.
     */
    public static PathData of(PartyStyle party) {
        PathData style = new PathData();
        style.first = party.icon;
        style.second = party.active;
        style.third = party.progress;
        style.route = party.label.record();
        return style;
    }
}
