package unnamed;

public abstract class p00 {
   public static final SeededRandom a = new SeededRandom();

   public static float a(float f, float f1, float f2) {
      // NaN fails both comparisons and is returned unchanged.
      if (f < f1) {
         return f1;
      }
      if (f > f2) {
         return f2;
      }
      return f;
   }

   public static int b(int i, int i1, int i2) {
      if (i < i1) {
         return i1;
      }
      if (i > i2) {
         return i2;
      }
      return i;
   }

   // Cosine in degrees via the sine lookup table, shifted by 90 degrees
   public static float c(float f) {
      // The index is masked to 0..16383, so any angle wraps; c(0) reads index 4096.
      return SinTable.table[(int) ((f + 90.0F) * 45.511112F) & 0x3fff];
   }

   // Floor that also rounds negative values down
   public static int d(float f) {
      // Exact only above -16384. Example: d(-2.5) = 16381 - 16384 = -3.
      return (int) (f + 16384.0) - 16384;
   }

   public static boolean e(float f, float f1) {
      return Math.abs(f - f1) <= 1e-06F;
   }

   // Smallest power of two not below the value
   public static int f(int i) {
      if (i == 0) {
         return 1;
      }
      // Valid for 1..2^30. f(5) = 8 and f(8) = 8; negative input gives 0.
      int i1 = i - 1;
      int i2 = i1 | i1 >> 1;
      int i3 = i2 | i2 >> 2;
      int i4 = i3 | i3 >> 4;
      int i5 = i4 | i4 >> 8;
      return (i5 | i5 >> 16) + 1;
   }

   public static int g(int i) {
      return (int) a.nextLong(i + 1);
   }

   public static int h(int i, int i1) {
      return i + (int) a.nextLong(i1 - i + 1);
   }

   public static boolean i(float f) {
      return a.nextFloat() < f;
   }

   // Rounding that also works for negative values
   public static int j(float f) {
      // Halves round up: j(-2.5) = -2 and j(2.5) = 3.
      return (int) (f + 16384.5) - 16384;
   }

   // Sine in radians via the lookup table
   public static float k(float f) {
      return SinTable.table[(int) (f * 2607.5945F) & 0x3fff];
   }

   // Sine in degrees via the lookup table
   public static float l(float f) {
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
