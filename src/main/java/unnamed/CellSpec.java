package unnamed;

/**
 * One character cell of a font sheet: the character, its x (offset) and y (style) on the sheet,
 * its size and how far the pen moves after it.
 */
public final class CellSpec {
    public int key;
    public int offset;
    public int style;
    public int width;
    public int height;
    public int size;
}
