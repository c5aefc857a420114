/*
 * Moves its target actor. start records the actor's current x and y, and apply sets a new position
 * from those and the progress value, so start must run before apply.
 */
package unnamed;

public class PositionTween extends Tween {
   public float fromX;
   public float fromY;

   @Override
   public final void start() {
      Actor target = this.target;
      this.fromX = target.x;
      this.fromY = target.y;
   }

   @Override
   public final void apply(float progress) {
      float y = 0.0F;
      float x;
      if (progress == 0.0F) {
         x = this.fromX;
         y = this.fromY;
      } else if (progress == 1.0F) {
         x = 0.0F;
      } else {
         x = this.fromX;
         x = MathUtil.scaleAndOffset(0.0F, x, progress, x);
         y = this.fromY;
         y = MathUtil.scaleAndOffset(0.0F, y, progress, y);
      }

      Actor target = this.target;
      // Skips the write when the actor is already at the computed position.
      if (target.x == x && target.y == y) {
         return;
      }

      target.x = x;
      target.y = y;
   }
}
