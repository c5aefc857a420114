package unnamed;

public abstract class MathUtils {
   public static final SeededRandom random = new SeededRandom();

   public static float clamp(float f, float f1, float f2) {
      // NaN fails both comparisons and is returned unchanged.
      if (f < f1) {
         return f1;
      }
      if (f > f2) {
         return f2;
      }
      return f;
   }

   public static int clamp(int i, int i1, int i2) {
      if (i < i1) {
         return i1;
      }
      if (i > i2) {
         return i2;
      }
      return i;
   }

   // Cosine in degrees via the sine lookup table, shifted by 90 degrees
   public static float cosDeg(float f) {
      // The index is masked to 0..16383, so any angle wraps; cosDeg(0) reads index 4096.
      return SinTable.table[(int) ((f + 90.0F) * 45.511112F) & 0x3fff];
   }

   // Floor that also rounds negative values down
   public static int floor(float f) {
      // Exact only above -16384. Example: floor(-2.5) = 16381 - 16384 = -3.
      return (int) (f + 16384.0) - 16384;
   }

   public static boolean isEqual(float f, float f1) {
      return Math.abs(f - f1) <= 1e-06F;
   }

   // Smallest power of two not below the value
   public static int nextPowerOfTwo(int i) {
      if (i == 0) {
         return 1;
      }
      // Valid for 1..2^30. nextPowerOfTwo(5) = 8 and nextPowerOfTwo(8) = 8; negative input gives 0.
      int i1 = i - 1;
      int i2 = i1 | i1 >> 1;
      int i3 = i2 | i2 >> 2;
      int i4 = i3 | i3 >> 4;
      int i5 = i4 | i4 >> 8;
      return (i5 | i5 >> 16) + 1;
   }

   public static int random(int i) {
      return (int) random.nextLong(i + 1);
   }

   public static int random(int i, int i1) {
      return i + (int) random.nextLong(i1 - i + 1);
   }

   public static boolean randomBoolean(float f) {
      return random.nextFloat() < f;
   }

   // Rounding that also works for negative values
   public static int round(float f) {
      // Halves round up: round(-2.5) = -2 and round(2.5) = 3.
      return (int) (f + 16384.5) - 16384;
   }

   // Sine in radians via the lookup table
   public static float sin(float f) {
      return SinTable.table[(int) (f * 2607.5945F) & 0x3fff];
   }

   // Sine in degrees via the lookup table
   public static float sinDeg(float f) {
      return SinTable.table[(int) (f * 45.511112F) & 0x3fff];
   }

   // True when any of the strings is null or empty
   public static boolean anyEmpty(String[] values) {
      for (String value : values) {
         if (value == null || value.isEmpty()) {
            return true;
         }
      }
      return false;
   }
}
