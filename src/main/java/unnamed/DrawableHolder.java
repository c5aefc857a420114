/*
 * A mutable box for one Drawable, null until it is set.
 */
package unnamed;

public final class DrawableHolder {
   public Drawable drawable;
}
