package unnamed;

/**
 * Skin style with the player icons by PlayerIconType and a single drawable.
 */
public final class SkinStyle {
   /** PlayerIconType to its Drawable. */
   public final ObjectMap drawables = new ObjectMap();
   public Drawable value;
}
