package unnamed;

/**
 * A record of six numbers and a tier, then two optional fields that are read only while bytes
 * remain. size is the number of bytes it took when read.
 */
public final class ByteRecord2 {
    public Integer first;
    public Integer second;
    public Tier third;
    public Integer fourth;
    public Integer fifth;
    public Integer sixth;
    public Integer seventh;
    public DashName eighth;
    public int size;
}
