package unnamed;

/**
 * Builds colours from packed values.
 */
public final class ColorUtil {

   /** A colour from a packed 0xRRGGBBAA value. */
   public static Color fromRgba(int rgba) {
      return new Color(rgba);
   }

   /** Black with the given alpha, 0 to 255. */
   public static Color ofAlpha(int alpha) {
      return new Color(0.0F, 0.0F, 0.0F, alpha / 255.0F);
   }
}
