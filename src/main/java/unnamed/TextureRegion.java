package unnamed;

/**
 * A rectangular region of a texture, kept both as normalized UV coordinates
 * and as a size in pixels.
 */
public class TextureRegion {

    public Canvas texture;
    public int regionWidth, regionHeight;
    public float u, v, u2, v2;

    /**
     * Creates an uninitialized TextureRegion. The texture, u, v, u2, v2 fields
     * must be set before use.
     */
    public TextureRegion() {
    }

    /**
     * Creates a TextureRegion covering the whole texture.
     */
    public TextureRegion(Canvas texture) {
        if (texture == null)
            throw new IllegalArgumentException("texture cannot be null.");
        this.texture = texture;
        setRegion(0, 0, texture.data.getWidth(), texture.data.getHeight());
    }

    /**
     * Creates a copy of the specified region, sharing its texture.
     *
     * @param region The {@link TextureRegion} to copy the texture and coordinates from.
     */
    public TextureRegion(TextureRegion region) {
        set(region);
    }

    public TextureRegion(TextureRegion region, int x, int y, int width, int height) {
        texture = region.texture;
        // x and y are offsets from the source region's pixel origin. A region at (32,16) with x=4
        // and y=8 starts at (36,24).
        setRegion(region.getRegionX() + x, region.getRegionY() + y, width, height);
    }

    public TextureRegion(Canvas texture, int x, int y, int width, int height) {
        this.texture = texture;
        setRegion(x, y, width, height);
    }

    /**
     * Swaps the UV edges without changing regionWidth or regionHeight. Flipping the same axis
     * twice restores the region.
     */
    public void flip(boolean x, boolean y) {
        if (x) {
            float temp = u;
            u = u2;
            u2 = temp;
        }
        if (y) {
            float temp = v;
            v = v2;
            v2 = temp;
        }
    }

    public final int getRegionX() {
        // Derived from u and v, so a flipped region reports its other edge. For example, u=0.25 on
        // a 256-pixel-wide texture gives 64.
        return Math.round(u * texture.data.getWidth());
    }

    public final int getRegionY() {
        return Math.round(v * texture.data.getHeight());
    }

    /**
     * Sets the U/V texture coordinates to the specified values, scaling the region's
     * pixel size accordingly.
     */
    public void setUV(float u, float v, float u2, float v2) {
        int width = texture.data.getWidth();
        int height = texture.data.getHeight();

        // abs keeps sizes positive for flipped UVs. For example, u going from 0.5 to 0.25 on a
        // 256-pixel-wide texture gives 64.
        this.regionWidth = Math.round(Math.abs(u2 - u) * width);
        this.regionHeight = Math.round(Math.abs(v2 - v) * height);

        // For a 1x1 region, move the UVs a quarter pixel toward the pixel center.
        if (regionWidth == 1 && regionHeight == 1) {
            // On a 64-pixel-wide texture, u and u2 each move inward by 0.25/64 = 0.00390625.
            float adjustX = 0.25F / width;
            u += adjustX;
            u2 -= adjustX;
            float adjustY = 0.25F / height;
            v += adjustY;
            v2 -= adjustY;
        }

        this.u = u;
        this.v = v;
        this.u2 = u2;
        this.v2 = v2;
    }

    /**
     * Sets the region for a rectangular portion of the texture, given in pixels,
     * and updates the UV/pixel sizes accordingly.
     *
     * @param x      x position of the region in the texture
     * @param y      y position of the region in the texture
     * @param width  width of the region
     * @param height height of the region
     */
    public final void setRegion(int x, int y, int width, int height) {
        // The texture must be set and must have a non-zero size.
        float invTexWidth = 1.0F / texture.data.getWidth();
        float invTexHeight = 1.0F / texture.data.getHeight();
        setUV(x * invTexWidth, y * invTexHeight, (x + width) * invTexWidth, (y + height) * invTexHeight);
        // These overwrite the sizes setUV rounded from floats, so the pixel sizes passed in are
        // kept exactly.
        this.regionWidth = Math.abs(width);
        this.regionHeight = Math.abs(height);
    }

    /**
     * Copies the texture and coordinates of the specified TextureRegion to this TextureRegion.
     *
     * @param region The TextureRegion to copy
     */
    public final void set(TextureRegion region) {
        texture = region.texture;
        setUV(region.u, region.v, region.u2, region.v2);
    }

    /**
     * Splits this region into a grid of tiles of the given size.
     *
     * @param tileWidth the width of each tile
     * @param tileHeight the height of each tile
     */
    public final TextureRegion[][] split(int tileWidth, int tileHeight) {
        int x = getRegionX();
        int y = getRegionY();
        int width = this.regionWidth;
        int height = this.regionHeight;

        // Integer division drops any leftover pixels. A 100x50 region cut into 32x32 tiles gives 1
        // row and 3 columns. A tile size of 0 throws.
        int rows = height / tileHeight;
        int cols = width / tileWidth;

        TextureRegion[][] output = new TextureRegion[rows][cols];

        for (int row = 0; row < rows; row++, y += tileHeight) {
            int currentX = x;
            for (int col = 0; col < cols; col++, currentX += tileWidth) {
                // Every tile shares this region's texture.
                output[row][col] = new TextureRegion(texture, currentX, y, tileWidth, tileHeight);
            }
        }
        return output;
    }

}
