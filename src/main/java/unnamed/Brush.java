package unnamed;

/**
 * The drawables of a button, one per state. A null state falls back to up when drawn.
 */
public class Brush {
    public Drawable up;
    public Drawable down;
    public Drawable over;
    public Drawable checked;
    public Drawable disabled;
}
