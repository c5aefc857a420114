/*
 * A key that sorts and hashes texture style settings by GL values rather than raw fields. The font
 * contributes its GL target and handle, width and height go through filterToGl, and the offsets go
 * through wrapToGl; a null font or a zero field counts as 0 without calling any mapping.
 * Comparison checks these six values in that fixed order and stops at the first difference. equals
 * instead compares the raw fields and the font by identity; equal raw fields always give equal
 * mapped values, so equal keys compare as 0 and hash the same.
 */
package unnamed;

public final class StyleKey implements Comparable<StyleKey> {
    public Canvas font;
    public int width;
    public int height;
    public int xOffset;
    public int yOffset;

    public final int compareWith(final StyleKey other) {
        if(other == this) return 0;
        else {
            final int thisTarget = this.font != null ? this.font.glTarget : 0;
            final int otherTarget = other.font != null ? other.font.glTarget : 0;
            // The difference of the two values is returned, so only its sign tells the order.
            if(thisTarget != otherTarget) return thisTarget - otherTarget;
            else {
                final int thisHandle = this.font != null ? this.font.glHandle : 0;
                final int otherHandle = other.font != null ? other.font.glHandle : 0;
                if(thisHandle != otherHandle) return thisHandle - otherHandle;
                else {
                    // Width is compared only after target and handle are equal, so two keys with
                    // different fonts are ordered by font even when their widths differ.
                    final int thisWidth = this.width != 0 ? TextureEnums.filterToGl(this.width) : 0;
                    final int otherWidth = other.width != 0 ? TextureEnums.filterToGl(other.width) : 0;
                    if(thisWidth != otherWidth) return thisWidth - otherWidth;
                    else {
                        final int thisHeight = this.height != 0 ? TextureEnums.filterToGl(this.height) : 0;
                        final int otherHeight = other.height != 0 ? TextureEnums.filterToGl(other.height) : 0;
                        if(thisHeight != otherHeight) return thisHeight - otherHeight;
                        else {
                            final int thisX = this.xOffset != 0 ? TextureEnums.wrapToGl(this.xOffset) : 0;
                            final int otherX = other.xOffset != 0 ? TextureEnums.wrapToGl(other.xOffset) : 0;
                            if(thisX != otherX) return thisX - otherX;
                            else {
                                final int thisY = this.yOffset != 0 ? TextureEnums.wrapToGl(this.yOffset) : 0;
                                final int otherY = other.yOffset != 0 ? TextureEnums.wrapToGl(other.yOffset) : 0;
                                // The y offset is the last tiebreaker; 0 here means every mapped
                                // value matched.
                                return thisY != otherY ? thisY - otherY : 0;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final int compareTo(StyleKey o) {
        return this.compareWith(o);
    }

    @Override
    public final boolean equals(Object o) {
        return o != null && (o == this || o instanceof StyleKey &&
                ((StyleKey)o).font == this.font &&
                ((StyleKey)o).width == this.width &&
                ((StyleKey)o).height == this.height &&
                ((StyleKey)o).xOffset == this.xOffset &&
                ((StyleKey)o).yOffset == this.yOffset);
    }

    @Override
    public final int hashCode() {
        long hash = 0L;
        // Folds the same six mapped values as the comparison, multiplying the running value by 811
        // in a long. For example, when the font is null and every field is 0, the hash is 0.
        hash = hash * 811L + (long)(this.font == null ? 0 : this.font.glTarget);
        hash = hash * 811L + (long)(this.font == null ? 0 : this.font.glHandle);
        hash = hash * 811L + (long)(this.width == 0 ? 0 : TextureEnums.filterToGl(this.width));
        hash = hash * 811L + (long)(this.height == 0 ? 0 : TextureEnums.filterToGl(this.height));
        hash = hash * 811L + (long)(this.xOffset == 0 ? 0 : TextureEnums.wrapToGl(this.xOffset));
        hash = hash * 811L + (long)(this.yOffset == 0 ? 0 : TextureEnums.wrapToGl(this.yOffset));
        // The high 32 bits are XORed into the low ones so that both halves affect the int result.
        return (int)(hash ^ hash >> 32);
    }
}
