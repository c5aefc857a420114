package unnamed;

/**
 * Holder for a color, three drawables and a font. All start null.
 */
public final class DrawStyle {
    public Color skin;
    public Drawable background;
    // The text cursor.
    public Drawable drawB;
    // Drawn under selected text.
    public Drawable drawC;
    public BitmapFont config;

    public DrawStyle() {
    }
}
