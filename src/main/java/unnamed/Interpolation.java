package unnamed;

import java.util.Random;

/**
 * Float helpers for drawing: sine and cosine of degrees from a lookup table, flooring and a
 * shared random source.
 */
public final class Interpolation {
   public static final int SIN_BITS = 14;
   public static final int SIN_MASK = ~(-1 << SIN_BITS);
   public static final int SIN_COUNT = SIN_MASK + 1;
   public static final float DEG_FULL = 360.0F;
   public static final float DEG_TO_INDEX = SIN_COUNT / DEG_FULL;
   public static final float[] SIN_TABLE = new float[SIN_COUNT];
   public static final Random random = new Random();

   static {
      for (int i = 0; i < SIN_COUNT; i++) {
         SIN_TABLE[i] = (float)Math.sin((i + 0.5F) / SIN_COUNT * Math.PI * 2.0);
      }
      for (int i = 0; i < 360; i += 90) {
         SIN_TABLE[(int)(i * DEG_TO_INDEX) & SIN_MASK] = (float)Math.sin(Math.toRadians(i));
      }
   }

   /** Sine of an angle in degrees. */
   public static float fastSinDegrees(float degrees) {
      return SIN_TABLE[(int)(degrees * DEG_TO_INDEX) & SIN_MASK];
   }

   /** Cosine of an angle in degrees. */
   public static float fastCos(float degrees) {
      return SIN_TABLE[(int)((degrees + 90.0F) * DEG_TO_INDEX) & SIN_MASK];
   }

   /** The largest int not above value, for values from -16384 upwards. */
   public static int floorInt(float value) {
      return (int)(value + 16384.0) - 16384;
   }

   /** A random int from 0 to range, both included. */
   public static int randomUpTo(int range) {
      return random.nextInt(range + 1);
   }
}
