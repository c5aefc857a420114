package unnamed;

/**
 * A size that a cell reads off an actor when the layout runs: a fixed number, one of the actor's
 * own sizes, or a padding of its background.
 */
public abstract class SizeValue {
   /** 0, shared by every cell that has no padding or spacing. */
   public static final FloatConstant zero = new FloatConstant(0.0F);
   /** The actor's min width, min height, pref width, pref height, max width and max height. */
   public static final SizeValue defaultAx = new PixelMetricFunction(0);
   public static final SizeValue defaultAy = new PixelMetricFunction(1);
   public static final SizeValue defaultBx = new PixelMetricFunction(2);
   public static final SizeValue defaultBy = new PixelMetricFunction(3);
   public static final SizeValue defaultCx = new PixelMetricFunction(4);
   public static final SizeValue defaultCy = new PixelMetricFunction(5);

   /** The size for this actor, which may be null. */
   public abstract float getMetric(Actor actor);
}
