package unnamed;

/**
 * A sheet of the game UI from which widgets cut their regions.
 */
public final class UiSheet {
    public TextureRegion texture;

    public UiSheet(TextureRegion texture) {
        this.texture = texture;
    }
}
