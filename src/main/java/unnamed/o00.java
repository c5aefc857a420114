package unnamed;

/**
 * Holder of the sine lookup table that p00 reads: 16384 entries over a full turn, the same table
 * as Interpolation's.
 */
public final class o00 {
   public static final float[] a = Interpolation.SIN_TABLE;
}
