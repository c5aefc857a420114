package unnamed;

/**
 * Experience figures of a player: the current value, the sum and the largest of the gains, the
 * last gain, the base it counts from and its tag.
 */
public final class CoordinateCache {
    public int value;
    public int total;
    public int peak;
    public int lastDelta;
    public int base;
    public int tag;
}
