/*
 * Tween fading a color's alpha from its value at start down to zero; start must precede apply, and
 * reset drops the color so the next start rereads the target's.
 */
package unnamed;

public class AlphaAction extends Tween {
   public float startAlpha;
   public Color color;

   @Override
   public final void start() {
      if (this.color == null) {
         this.color = this.target.color;
      }

      this.startAlpha = this.color.alpha;
   }

   @Override
   public final void apply(float percent) {
      // Both endpoints are assigned directly, bypassing the interpolation call.
      if (percent == 0.0F) {
         this.color.alpha = this.startAlpha;
      } else if (percent == 1.0F) {
         this.color.alpha = 0.0F;
      } else {
         // Fades from the start alpha towards zero.
         Color color = this.color;
         color.alpha = MathUtil.scaleAndOffset(0.0F, this.startAlpha, percent, this.startAlpha);
      }

   }

   @Override
   public final void reset() {
      super.reset();
      this.color = null;
   }
}
