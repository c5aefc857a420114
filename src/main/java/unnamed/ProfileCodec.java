package unnamed;

/**
 * Cuts a texture region into equal tiles by count rather than by tile size. The tile size is the
 * region's size divided by the count, so leftover pixels at the right and bottom are dropped.
 */
public abstract class ProfileCodec {

    /** rows arrays of columns tiles each, the first row at the region's top. */
    public static TextureRegion[][] split(TextureRegion region, int columns, int rows) {
        return region.split(region.regionWidth / columns, region.regionHeight / rows);
    }

    /** One row of count tiles across the region's full height. */
    public static TextureRegion[] splitRow(TextureRegion region, int count) {
        return region.split(region.regionWidth / count, region.regionHeight)[0];
    }
}
