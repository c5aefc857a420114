package unnamed;

/**
 * Look of a text field: font and color of its text, and its background with and without focus.
 */
public final class FieldTextStyle {
   public BitmapFont font;
   public Color color;
   public Drawable background;
   public Drawable focusedBackground;
}
