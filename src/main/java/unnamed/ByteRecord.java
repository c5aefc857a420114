package unnamed;

/**
 * An owner update: the owner's id in two bytes and its tier as an index byte. length is the number
 * of bytes it took when read.
 */
public final class ByteRecord {
    public Integer value;
    public Tier tier;
    public int length;
}
