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

    /**
     * The input dialog's look as ButtonSkin registers it (TextPanelStyle), under the dialog's
     * names: its background is the sheet, its text style that of the row labels, and its field
     * style becomes the text field style (font, colour and background; it has no cursor).
     */
    public static InputDialogStyle of(TextPanelStyle panel) {
        InputDialogStyle style = new InputDialogStyle();
        style.texture = panel.background;
        style.titleStyle = panel.titleStyle.record();
        style.labelStyle = panel.textStyle.record();
        DrawStyle field = new DrawStyle();
        field.config = panel.fieldStyle.font;
        field.skin = panel.fieldStyle.color;
        field.background = panel.fieldStyle.background;
        style.fieldStyle = field;
        return style;
    }
}
