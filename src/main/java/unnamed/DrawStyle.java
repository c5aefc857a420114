package unnamed;

/**
 * Holder for a color, three drawables and a font. All start null.
 */
public final class DrawStyle {
    public Color skin;
    public Drawable drawA;
    public Drawable drawB;
    public Drawable drawC;
    public BitmapFont config;

    public DrawStyle() {
    }
}
