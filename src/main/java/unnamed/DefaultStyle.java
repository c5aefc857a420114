package unnamed;

/**
 * Look of the welcome panel: its background, the text style and the animated drawable.
 */
public final class DefaultStyle {
   public Drawable font;
   public PlayerRecord record;
   public AnimatedDrawable animatedDrawable;
}
