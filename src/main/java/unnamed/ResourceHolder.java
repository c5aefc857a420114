/*
 * Plain holder for a sprite, a brush, listeners and drawables, with no behavior of its own.
 */
package unnamed;

public final class ResourceHolder {

    public TextureRegionDrawable sprite;

    public Brush vision;

    public DataStore listeners;

    public Drawable[] neighbors;

    public Drawable origin;

}
