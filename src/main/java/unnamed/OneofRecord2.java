package unnamed;

/**
 * A reply with a code (codes 1 to 6 map to IntPair15.TYPE_2 to TYPE_7) and a body whose class
 * follows the code's second value. length is the number of bytes it took when read.
 */
public final class OneofRecord2 {
    public IntPair15 kind;
    public Key body;
    public int length;
}
