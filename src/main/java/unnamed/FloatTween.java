/*
 * Animates the target actor's rotation. start records the rotation at that moment, and apply
 * writes the new value each step. At percent 1 neither branch runs, so the rotation ends at 0.
 */
package unnamed;

public class FloatTween extends Tween {
   public float startValue;

   @Override
   public final void start() {
      // Runs once, on the tween's first act, so the start value is the rotation at that moment and
      // not the one at construction.
      this.startValue = this.target.rotation;
   }

   @Override
   public final void apply(float percent) {
      float newValue = 0.0F;
      if (percent == 0.0F) {
         newValue = this.startValue;
      } else if (percent != 1.0F) {
         float start = this.startValue;
         newValue = TweenMath.interpolate(0.0F, start, percent, start);
      }

      Actor actor = this.target;
      // Writes the rotation only when it changes.
      if (actor.rotation != newValue) {
         actor.rotation = newValue;
      }
   }
}
