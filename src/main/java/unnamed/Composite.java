package unnamed;

/**
 * Two item images joined side by side on one texture: region covers the first and second the
 * other. Disposing it releases the texture. As ToggleRegions (PageLabelWidget's icon) the first
 * is the active image and the other the inactive one.
 */
public final class Composite extends ToggleRegions implements Disposable {
    public final Canvas texture;
    public final TextureRegion region;
    public final TextureRegion second;

    public Composite(Canvas texture, TextureRegion region, TextureRegion second) {
        this.texture = texture;
        this.region = region;
        this.second = second;
        this.active = region;
        this.inactive = second;
    }

    @Override
    public void dispose() {
        texture.dispose();
    }
}
