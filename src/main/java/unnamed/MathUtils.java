package unnamed;

public abstract class MathUtils {
   public static final SeededRandom random = new SeededRandom();

   public static float clamp(float value, float min, float max) {
      // NaN fails both comparisons and is returned unchanged.
      if (value < min) {
         return min;
      }
      if (value > max) {
         return max;
      }
      return value;
   }

   public static int clamp(int value, int min, int max) {
      if (value < min) {
         return min;
      }
      if (value > max) {
         return max;
      }
      return value;
   }

   // Cosine in degrees via the sine lookup table, shifted by 90 degrees
   public static float cosDeg(float degrees) {
      // The index is masked to 0..16383, so any angle wraps; cosDeg(0) reads index 4096.
      return SinTable.table[(int) ((degrees + 90.0F) * 45.511112F) & 0x3fff];
   }

   // Floor that also rounds negative values down
   public static int floor(float value) {
      // Exact only above -16384. Example: floor(-2.5) = 16381 - 16384 = -3.
      return (int) (value + 16384.0) - 16384;
   }

   public static boolean isEqual(float a, float b) {
      return Math.abs(a - b) <= 1e-06F;
   }

   // Smallest power of two not below the value
   public static int nextPowerOfTwo(int value) {
      if (value == 0) {
         return 1;
      }
      // Valid for 1..2^30. nextPowerOfTwo(5) = 8 and nextPowerOfTwo(8) = 8; negative input gives 0.
      int i1 = value - 1;
      int i2 = i1 | i1 >> 1;
      int i3 = i2 | i2 >> 2;
      int i4 = i3 | i3 >> 4;
      int i5 = i4 | i4 >> 8;
      return (i5 | i5 >> 16) + 1;
   }

   public static int random(int range) {
      return (int) random.nextLong(range + 1);
   }

   public static int random(int start, int end) {
      return start + (int) random.nextLong(end - start + 1);
   }

   public static boolean randomBoolean(float chance) {
      return random.nextFloat() < chance;
   }

   // Rounding that also works for negative values
   public static int round(float value) {
      // Halves round up: round(-2.5) = -2 and round(2.5) = 3.
      return (int) (value + 16384.5) - 16384;
   }

   // Sine in radians via the lookup table
   public static float sin(float radians) {
      return SinTable.table[(int) (radians * 2607.5945F) & 0x3fff];
   }

   // Sine in degrees via the lookup table
   public static float sinDeg(float degrees) {
      return SinTable.table[(int) (degrees * 45.511112F) & 0x3fff];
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
