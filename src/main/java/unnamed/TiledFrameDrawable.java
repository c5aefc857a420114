/*
 * Fills a rectangle by repeating its texture region in whole tiles, and fits partial strips along
 * the edges. Bit 8 of flags makes the horizontal remainder a single strip at the right end.
 * Without it, an odd number of columns is centred between two equal side strips. Bit 4 does the
 * same for rows. Strips take texture coordinates from the matching edge of the region, so they
 * join the tiles without a seam. draw temporarily multiplies the batch colour by tint and puts the
 * batch's colour back before returning.
 */
package unnamed;

public final class TiledFrameDrawable extends TextureRegionDrawable {
    public final Color tint = new Color(1.0F, 1.0F, 1.0F, 1.0F);
    public final float scale;
    public final int flags;

    /**
     * Every instance, including copies made by tint, has scale 1 and flags 12, so bits 8 and 4 are
     * both set.
     */
    public TiledFrameDrawable(TiledFrameDrawable other) {
        super(other);
        this.scale = 1.0F;
        this.flags = 12;
    }

    // Draws the edge strips and repeats the region across the centre.
    @Override
    public final void draw(Batch2 batch, float x, float y, float width, float height) {
        // The batch's packed colour is saved because color is changed in place by the tint below
        // and must be restored at the end.
        float previousBits = batch.colorBits;
        Color color = batch.color;
        color.mul(this.tint);
        color.set(color);
        batch.colorBits = color.toFloatBits();
        TextureRegion region = this.region;
        float regionWidth = region.regionWidth;
        float scale = this.scale;
        float tileWidth = regionWidth * scale;
        float tileHeight = region.regionHeight * scale;
        Canvas texture = region.texture;
        // Texture sizes are scaled by the same factor as tiles, so dividing a strip's drawn size
        // by them gives its span in u or v.
        float textureWidth = texture.data.getWidth() * scale;
        float textureHeight = texture.data.getHeight() * scale;
        float u = region.u;
        float v = region.v;
        float u2 = region.u2;
        float v2 = region.v2;
        float columnsExact = width / tileWidth;
        int columns = (int) columnsExact;
        int flags = this.flags;
        float startWidth;
        float endWidth;
        // With bit 8 set, for width 100 and tiles 32 wide, 3 columns fit and the 4 left over
        // become a right-hand strip.
        if ((flags & 8) != 0) {
            endWidth = width - columns * tileWidth;
            startWidth = 0.0F;
        } else if (columns != 0) {
            // Without bit 8, an even count drops one column so the tiles stay centred: width 130
            // gives 4 columns, reduced to 3, with 17-wide strips on each side.
            if (columns % 2 != 1) {
                columns--;
            }
            startWidth = (width - columns * tileWidth) * 0.5F;
            endWidth = startWidth;
        } else {
            startWidth = 0.0F;
            endWidth = 0.0F;
        }
        float rowsExact = height / tileHeight;
        int rows = (int) rowsExact;
        float startHeight;
        float endHeight;
        if ((flags & 4) != 0) {
            endHeight = height - rows * tileHeight;
            startHeight = 0.0F;
        } else if (rows != 0) {
            if (rows % 2 != 1) {
                rows--;
            }
            startHeight = (height - rows * tileHeight) * 0.5F;
            endHeight = startHeight;
        } else {
            startHeight = 0.0F;
            endHeight = 0.0F;
        }
        float currentY;
        if (startWidth > 0.0F) {
            // The left strip samples the right end of the region, so it joins the first full tile
            // as the region would if it repeated.
            float startU = u2 - startWidth / textureWidth;
            if (startHeight > 0.0F) {
                batch.drawRegion(texture, x, y, startWidth, startHeight, startU, startHeight / textureHeight + v, u2, v);
                currentY = y + startHeight;
            } else {
                currentY = y;
            }
            if (rows == 0 && GlUtil.isFlag2And4Clear(flags)) {
                // When less than one row fits, one piece covers the whole height and trims v
                // evenly from both ends: at 0.5 rows each side loses a quarter of the region's
                // height.
                float vInset = (1.0F - rowsExact) * ((v2 - v) * 0.5F);
                batch.drawRegion(texture, x, currentY, startWidth, height, startU, v2 - vInset, u2, v + vInset);
                currentY += height;
            } else {
                for (int row = 0; row < rows; row++) {
                    batch.drawRegion(texture, x, currentY, startWidth, tileHeight, startU, v2, u2, v);
                    currentY += tileHeight;
                }
            }
            if (endHeight > 0.0F) {
                batch.drawRegion(texture, x, currentY, startWidth, endHeight, startU, v2, u2, v2 - endHeight / textureHeight);
            }
        } else {
            currentY = y;
        }
        float rowOffset;
        // This pass draws the bottom strip across the tile columns, between the left and right
        // strips.
        if (startHeight > 0.0F) {
            float currentX = x + startWidth;
            float startV = startHeight / textureHeight + v;
            if (columns == 0 && GlUtil.isFlag8Clear(flags)) {
                float uInset = (1.0F - columnsExact) * ((u2 - u) * 0.5F);
                batch.drawRegion(texture, currentX, y, width, startHeight, u + uInset, startV, u2 - uInset, v);
                rowOffset = startHeight;
            } else {
                for (int column = 0; column < columns; column++) {
                    batch.drawRegion(texture, currentX, y, tileWidth, startHeight, u, startV, u2, v);
                    currentX += tileWidth;
                }
                rowOffset = startHeight;
            }
            currentY = y;
        } else {
            rowOffset = startHeight;
        }
        float middleX = x + startWidth;
        float middleU2;
        float middleWidth;
        float middleU;
        int middleColumns;
        // When no whole column fits and bit 8 is clear, the centre becomes one column of full
        // width that shows the middle of the region, as for rows above.
        if (columns == 0 && GlUtil.isFlag8Clear(flags)) {
            float uInset = (1.0F - columnsExact) * ((u2 - u) * 0.5F);
            middleU2 = u2 - uInset;
            middleWidth = width;
            middleU = u + uInset;
            middleColumns = 1;
        } else {
            middleColumns = columns;
            middleU2 = u2;
            middleU = u;
            middleWidth = tileWidth;
        }
        float middleV;
        float middleHeight;
        float middleV2;
        int middleRows;
        if (rows == 0 && GlUtil.isFlag2And4Clear(flags)) {
            float vInset = (1.0F - rowsExact) * ((v2 - v) * 0.5F);
            middleV = v + vInset;
            middleHeight = height;
            middleV2 = v2 - vInset;
            middleRows = 1;
        } else {
            middleRows = rows;
            middleV2 = v2;
            middleHeight = tileHeight;
            middleV = v;
        }
        float currentX = middleX;
        int column = 0;
        // Tiles are drawn column by column from the bottom; currentY ends at the top of the last
        // column, where the top strip starts.
        while (column < middleColumns) {
            currentY = y + rowOffset;
            for (int row = 0; row < middleRows; row++) {
                batch.drawRegion(texture, currentX, currentY, middleWidth, middleHeight, middleU, middleV2, middleU2, middleV);
                currentY += middleHeight;
            }
            column++;
            currentX += middleWidth;
        }
        if (endHeight > 0.0F) {
            // The top strip samples only the first endHeight of the region measured from v2.
            float endV2 = v2 - endHeight / textureHeight;
            if (columns == 0 && GlUtil.isFlag8Clear(flags)) {
                float uInset = (1.0F - columnsExact) * ((u2 - u) * 0.5F);
                batch.drawRegion(texture, middleX, currentY, width, endHeight, u + uInset, v2, u2 - uInset, endV2);
                currentX = middleX + width;
            } else {
                currentX = middleX;
                for (int endColumn = 0; endColumn < columns; endColumn++) {
                    batch.drawRegion(texture, currentX, currentY, tileWidth, endHeight, u, v2, u2, endV2);
                    currentX += tileWidth;
                }
            }
        }
        if (endWidth > 0.0F) {
            // The right strip samples the left end of the region, the mirror of the left strip.
            float endU2 = endWidth / textureWidth + u;
            if (startHeight > 0.0F) {
                batch.drawRegion(texture, currentX, y, endWidth, rowOffset, u, rowOffset / textureHeight + v, endU2, v);
                y += rowOffset;
            }
            if (rows == 0 && GlUtil.isFlag2And4Clear(flags)) {
                float vInset = (1.0F - rowsExact) * ((v2 - v) * 0.5F);
                batch.drawRegion(texture, currentX, y, endWidth, height, u, v2 - vInset, endU2, v + vInset);
                y += height;
            } else {
                for (int row = 0; row < rows; row++) {
                    batch.drawRegion(texture, currentX, y, endWidth, tileHeight, u, v2, endU2, v);
                    y += tileHeight;
                }
            }
            if (endHeight > 0.0F) {
                batch.drawRegion(texture, currentX, y, endWidth, endHeight, u, v2, endU2, v2 - endHeight / textureHeight);
            }
        }
        // Both the Color object and the packed bits go back to their saved values, so later draws
        // on the batch are not tinted.
        Color.setFloatBits(color, previousBits);
        batch.colorBits = previousBits;
    }

    @Override
    public final void drawArc(Batch2 batch, float x, float y, float originX, float originY, float width, float height, float scaleX, float scaleY, float rotation) {
        // The rotated and scaled form of drawing is not supported for this drawable and always
        // throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Drawable tint(Color color) {
        // Returns a new drawable with its own tint and the same padding, leaving this one
        // unchanged.
        TiledFrameDrawable drawable = new TiledFrameDrawable(this);
        drawable.tint.set(color);
        drawable.padLeft = this.padLeft;
        drawable.padRight = this.padRight;
        drawable.padTop = this.padTop;
        drawable.padBottom = this.padBottom;
        return drawable;
    }
}
