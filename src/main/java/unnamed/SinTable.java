package unnamed;

/**
 * Holder of the sine lookup table that MathUtils reads: 16384 entries over a full turn, the same table
 * as Interpolation's.
 */
public final class SinTable {
   public static final float[] table = Interpolation.SIN_TABLE;
}
