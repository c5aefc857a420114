package unnamed;

/**
 * The marker sprite of a map cell; it is tinted white while a character stands on the cell and
 * clear once the cell is free. The map's tiles (TileSprite) are such sprites.
 */
public class CellData2 extends SpriteBase {
    public CellData2() {
    }

    public CellData2(TextureRegion region) {
        super(region);
    }

    public final void setTint(Color tint) {
        this.color.set(tint);
    }
}
