package unnamed;

/**
 * Skin style of the game's panels and dialogs: the background, the highlight around the focused
 * entry, the label font, the button and list styles, and the drawables of the experience gauge
 * and the portrait frame.
 */
public final class PanelStyle {
    public Drawable background;
    public Drawable highlight;
    public PlayerRecord labelStyle;
    public SpriteSet listStyle;
    public ExtendedCell buttonStyle;
    public Drawable gaugeStyle;
    public Drawable portraitStyle;
    /** Player icons by PlayerIconType, in drawables. */
    public SkinStyle icons;
}
