package unnamed;

/**
 * Font and color of a text.
 */
public final class TextStyle {
   public BitmapFont font;
   public Color color;
}
