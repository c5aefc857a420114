package unnamed;

/**
 * One row of a packer page (see ConstructorHandle.placeBlock): x is the next free x in the row, y
 * where the row starts, and height the tallest block placed in it so far.
 */
public final class PackerRow {
    public int x;
    public int y;
    public int height;
}
