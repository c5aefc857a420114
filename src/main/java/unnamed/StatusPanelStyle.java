package unnamed;

/**
 * Skin style of the status panel: its button, and the background shown normally and while the
 * button is pressed or cooling down.
 */
public final class StatusPanelStyle {
   public Brush buttonStyle;
   public PaddedDrawable background;
   public PaddedDrawable pressedBackground;
}
