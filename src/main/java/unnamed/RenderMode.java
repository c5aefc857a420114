package unnamed;

/**
 * The body type a character is drawn with: index 0 the default body, index 1 the female body,
 * which uses its own sheets and smaller offsets. The wire carries the index. The constant names
 * are the ones the callers use for each of the two.
 */
public final class RenderMode {
   public static final RenderMode DEFAULT = new RenderMode(0);
   public static final RenderMode FEMALE = new RenderMode(1);
   public static final RenderMode NORMAL = DEFAULT;
   public static final RenderMode PRIMARY = DEFAULT;
   public static final RenderMode SECONDARY = FEMALE;
   public static final RenderMode COMPACT = FEMALE;
   public static final RenderMode[] VALUES = {DEFAULT, FEMALE};

   public final int index;
   public final int code;

   public RenderMode(int index) {
      this.index = index;
      this.code = index;
   }

   public static RenderMode fromIndex(int index) {
      if (index < 0 || index >= VALUES.length) throw new IllegalArgumentException("Unknown render mode: " + index);
      return VALUES[index];
   }

   /** The mode picked by a slider value, rounded down. */
   public static RenderMode fromValue(float value) {
      return fromIndex((int)value);
   }

   @Override
   public final String toString() {
      return this.index == 0 ? "DEFAULT" : "FEMALE";
   }
}
