package unnamed;

/**
 * Maps a linear progress from 0 to 1 onto an eased one. DEFAULT keeps it linear; FADE starts
 * and ends slowly (smootherstep).
 */
public final class Easing {
   public static final Easing DEFAULT = new Easing(0);
   public static final Easing FADE = new Easing(1);

   public final int kind;

   public Easing(int kind) {
      this.kind = kind;
   }

   public final float apply(float a) {
      switch (this.kind) {
         case 1:
            return a * a * a * (a * (a * 6.0F - 15.0F) + 10.0F);
         default:
            return a;
      }
   }

   public final float apply(float start, float end, float a) {
      return start + (end - start) * this.apply(a);
   }
}
