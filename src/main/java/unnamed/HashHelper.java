package unnamed;

/**
 * Hash of a single int, as a boxed Integer gives it, so records that compare ints directly hash
 * equal values alike.
 */
public final class HashHelper {
    public static int hash(int value) {
        return value;
    }
}
