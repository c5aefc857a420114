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

   /**
    * The same style under the item panel's names: the background on top, the highlight below, the
    * frame around the left and right buttons and the HP, TP, SP and XP bars.
    */
   public Settings settings() {
      Settings settings = new Settings();
      settings.topImage = this.background;
      settings.bottomImage = this.highlight;
      settings.frameImage = this.frame;
      settings.primaryButtonStyle = this.leftButton;
      settings.secondaryButtonStyle = this.rightButton;
      settings.bar1Style = this.hpBar;
      settings.bar2Style = this.tpBar;
      settings.bar3Style = this.spBar;
      settings.bar4Style = this.xpBar;
      return settings;
   }
}
