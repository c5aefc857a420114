package unnamed;

/**
 * The one-byte value that follows a damage type of index 1.
 */
public final class DamageValue {
    public int value;
    public int length;
}
