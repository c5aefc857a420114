package unnamed;

public final class Dimensions {
    public final int width, height;
    public int offsetX;
    public int offsetY;
    public Dimensions(int width, int height) {
        // Offsets start at zero; width and height cannot change after construction.
        this.offsetX = 0;
        this.offsetY = 0;
        this.width = width;
        this.height = height;
    }
}
