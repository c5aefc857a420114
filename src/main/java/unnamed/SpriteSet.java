package unnamed;

/**
 * Style of a value spinner: a background, the slider in the middle and the buttons below and
 * above it. Kept in the skin under "default".
 */
public final class SpriteSet {
   public Drawable background;
   public ActorHolder sliderStyle;
   public Brush lowerButtonStyle;
   public Brush upperButtonStyle;

   public SpriteSet() {
   }

   public SpriteSet(SpriteSet style) {
      this.background = style.background;
      this.sliderStyle = style.sliderStyle;
      this.lowerButtonStyle = style.lowerButtonStyle;
      this.upperButtonStyle = style.upperButtonStyle;
   }
}
