package unnamed;

/**
 * Look of a text panel: its background region and the styles of its title, its text and its
 * input field.
 */
public final class TextPanelStyle {
   public TextureRegion background;
   public TextStyle titleStyle;
   public TextStyle textStyle;
   public FieldTextStyle fieldStyle;
}
