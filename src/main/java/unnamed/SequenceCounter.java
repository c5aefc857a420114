package unnamed;

/**
 * Numbers the outgoing packets. pattern holds the base that the server gave; mode is the offset
 * added to it, cycling through 0 to 9.
 */
public final class SequenceCounter {
    public Object pattern;
    public int mode;
}
