package unnamed;

/**
 * Font data built from cells cut out of one sheet region instead of a font file.
 */
public final class CellGrid extends FontData {
    public int regionHeight;

    public final void put(int ch, CellSpec cell) {
        Glyph glyph = new Glyph();
        glyph.id = cell.key;
        glyph.srcX = cell.offset;
        glyph.srcY = cell.style;
        glyph.width = cell.width;
        glyph.height = cell.height;
        glyph.xadvance = cell.size;
        this.setGlyph(ch, glyph);
        if (cell.height > this.lineHeight) {
            this.lineHeight = cell.height;
            this.capHeight = cell.height;
            this.down = -cell.height;
        }
    }
}
