package unnamed;

/**
 * Skin style of the input dialog: title and label fonts, the style of its text fields and the
 * sheet its frame and background are cut from.
 */
public final class InputDialogStyle {
    public PlayerRecord titleStyle;
    public PlayerRecord labelStyle;
    public DrawStyle fieldStyle;
    public TextureRegion texture;
}
