package unnamed;

/**
 * Skin style holding one game icon.
 */
public final class GameIconStyle {
   public Drawable icon;
}
