package unnamed;

/**
 * Skin style of the HUD: its background, frame and highlight, the four stat bars and the
 * left, right and toggle buttons.
 */
public final class HudStyle {
   public Drawable background;
   public Drawable frame;
   public Drawable highlight;
   public Overlay hpBar;
   public Overlay tpBar;
   public Overlay spBar;
   public Overlay xpBar;
   public Brush leftButton;
   public Brush rightButton;
   public Brush toggleButton;
}
