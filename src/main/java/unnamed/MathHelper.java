package unnamed;

import java.util.Random;

/**
 * Small numeric helpers: clamping, rounding, powers of two and random ranges.
 */
public final class MathHelper {
    public static final Random random = new Random();

    public static int clamp(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    public static float clampFloat(float value, float min, float max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Rounds half up: 2.5 gives 3 and -2.5 gives -2.
     */
    public static int roundInt(float value) {
        return Math.round(value);
    }

    /**
     * Smallest power of two not below value; 0 gives 1, and 5 gives 8.
     */
    public static int nextPowerOfTwo(int value) {
        if (value == 0) return 1;
        value--;
        value |= value >> 1;
        value |= value >> 2;
        value |= value >> 4;
        value |= value >> 8;
        value |= value >> 16;
        return value + 1;
    }

    /**
     * A random int from start to end, both included.
     */
    public static int randomRange(int start, int end) {
        return start + random.nextInt(end - start + 1);
    }
}
