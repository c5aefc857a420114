/*
 * Holds a fixed width and height plus a mutable position that starts at (0, 0).
 */
package unnamed;

public final class Dimensions {
    public final int width, height;
    public int x;
    public int y;
    public Dimensions(int width, int height) {
        this.x = 0;
        this.y = 0;
        this.width = width;
        this.height = height;
    }
}
