/*
 * Holds two public drawables, one plain and one for a sprite, for subclasses to set.
 */
package unnamed;

public abstract class AbstractRenderable {
    public Drawable drawable;
    public Drawable spriteDrawable;
}
