package unnamed;

/**
 * Style of the character colour dialog: its background, the name field and the four value
 * pickers (body mode, capacity, level and variant).
 */
public final class ColorDialogStyle {
   public Drawable background;
   public DrawStyle nameStyle;
   public DataStore modeStyle;
   public DataStore capacityStyle;
   public DataStore levelStyle;
   public DataStore variantStyle;
}
