package unnamed;

/**
 * Style of the item panel: its top, bottom and frame images, its two button styles and the styles
 * of its four bars.
 */
public final class Settings {
    public Drawable topImage;
    public Drawable bottomImage;
    public Drawable frameImage;
    public Brush primaryButtonStyle;
    public Brush secondaryButtonStyle;
    public Overlay bar1Style;
    public Overlay bar2Style;
    public Overlay bar3Style;
    public Overlay bar4Style;
}
