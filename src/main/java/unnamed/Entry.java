/*
 * A texture region that also carries packing data: the offset of the packed image inside its
 * original size (drawX, drawY), the original and packed sizes, whether it was stored rotated, and
 * integer arrays looked up by name through ids. flip mirrors the draw offset together with the
 * region.
 */
package unnamed;

public final class Entry extends TextureRegion {
    public float drawX;
    public float drawY;
    public int originalWidth;
    public int originalHeight;
    public boolean rotated;
    public int index;
    public String name;
    public int[][] pads;
    public String[] ids;
    public int packedWidth;
    public int packedHeight;

    public Entry(Canvas page, int x, int y, int width, int height) {
        super(page, x, y, width, height);
        this.index = -1;
        // Starts untrimmed: original and packed sizes both equal the region size until set
        // otherwise.
        this.originalWidth = width;
        this.originalHeight = height;
        this.packedWidth = width;
        this.packedHeight = height;
    }

    @Override
    public final void flip(boolean flipX, boolean flipY) {
        int packedWidth = this.packedWidth;
        int packedHeight = this.packedHeight;
        super.flip(flipX, flipY);
        if (flipX) {
            // Mirrors the offset within the original width; when rotated, the packed height lies
            // along x. With originalWidth 100, drawX 10 and packedWidth 60 unrotated, drawX
            // becomes 100 - 10 - 60 = 30.
            this.drawX = (float) this.originalWidth - this.drawX - (this.rotated ? (float) packedHeight : packedWidth);
        }

        if (flipY) {
            this.drawY = (float) this.originalHeight - this.drawY - (this.rotated ? (float) packedWidth : packedHeight);
        }

    }

    // Returns the values stored under the given key, or null if there is none.
    public final int[] findValue(String key) {
        // Linear search where ids[i] pairs with pads[i] and the first match wins; key must not be
        // null because key.equals is called on it.
        String[] ids = this.ids;
        if (ids != null) {
            int length = ids.length;
            for (int i = 0; i < length; i++) {
                if (key.equals(this.ids[i])) {
                    return pads[i];
                }
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        // Returns name as is, which is null unless it has been set.
        return this.name;
    }

    public Entry() {
    }

    /** Takes over the texture and the area of the given region. */
    public final void copyFrom(TextureRegion region) {
        this.set(region);
    }
}
