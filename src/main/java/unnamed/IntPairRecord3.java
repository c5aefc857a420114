package unnamed;

/**
 * Like IntPairRecord2, with a ResourceRecord as a fifth optional field. The fields after second
 * are read only while bytes remain. size is the number of bytes it took when read.
 */
public final class IntPairRecord3 {
    public Integer first;
    public String second;
    public Integer third;
    public Integer fourth;
    public ResourceRecord fifth;
    public int size;
}
