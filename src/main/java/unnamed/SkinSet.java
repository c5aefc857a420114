package unnamed;

/**
 * A base region and the overlay skins shown at large, medium and small scale.
 */
public final class SkinSet {
	public TextureRegion region;
	public ScaledSkin large;
	public ScaledSkin medium;
	public ScaledSkin small;
}
