/*
 * Turns absolute tween progress into per-step changes: start zeroes lastValue, so progress 0.25
 * then 0.6 gives deltas 0.25 and then 0.35.
 */
package unnamed;

public abstract class DeltaTimer extends Tween {
   public float lastValue;

   @Override
   public final void start() {
      this.lastValue = 0.0F;
   }

   @Override
   public final void apply(float progress) {
      float delta = progress - this.lastValue;
      this.applyDelta(delta);
      this.lastValue = progress;
   }

   public abstract void applyDelta(float delta);
}
