package unnamed;

/**
 * Linear interpolation for tweens.
 */
public final class TweenMath {

   /** The value at progress alpha on the way from start to end, offset from base. */
   public static float interpolate(float end, float start, float alpha, float base) {
      return base + (end - start) * alpha;
   }
}
