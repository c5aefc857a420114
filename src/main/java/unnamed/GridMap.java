/*
 * Holds a region of the given width and height anchored at (0, 0), with a Dimensions built from
 * the same size; xs, ys and helper are left null here.
 */
package unnamed;

public final class GridMap {

    public int[] xs;
    public int[] ys;
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    public final Dimensions grid;
    public Session helper;

    public GridMap(int regionWidth, int regionHeight) {
        this.grid = new Dimensions(regionWidth, regionHeight);
        this.startX = 0;
        this.startY = 0;
        this.width = regionWidth;
        this.height = regionHeight;
    }
}
