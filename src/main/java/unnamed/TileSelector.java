package unnamed;

/**
 * An item lying on a cell of the map. Events fired at it (a tap, a chosen cell) rise through the
 * map's actors to their listeners. The map lays items out by their cell; setting the cell asks it
 * to. onDetach runs when the item is taken off the map.
 */
public abstract class TileSelector extends LayoutItem {
    /** Height above the ground, in levels. */
    public int elevation;

    /** Puts the item on cell x, y at elevation z; it covers the cell's 64 by 32 pixels, where a touch finds it. */
    public final void setLocation(Integer x, Integer y, int z) {
        this.elevation = z;
        this.setPosition(x.intValue(), y.intValue());
        this.setBounds(TextUtils.toScreenX(x, y), TextUtils.toScreenY(x, y), 64.0F, 32.0F);
    }

    // The name some callers use for setLocation.
    public final void place(Integer x, Integer y, int z) {
        this.setLocation(x, y, z);
    }

    /** Taking the item off the map disposes it; it then lets go of what it holds. */
    @Override
    public void dispose() {
        this.onDetach();
    }

    public void onDetach() {
    }
}
