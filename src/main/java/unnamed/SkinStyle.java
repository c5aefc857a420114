package unnamed;

/**
 * Skin style with the player icons by PlayerIconType.
 */
public final class SkinStyle {
   /** PlayerIconType to its Drawable. */
   public final ObjectMap drawables = new ObjectMap();
}
