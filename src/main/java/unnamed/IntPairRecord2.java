package unnamed;

/**
 * A removal with the values that change along with it: first is the removed id, second a text
 * field, third the new experience and fourth a value that is read only while bytes remain.
 * payload names the entity concerned. size is the number of bytes it took when read.
 */
public final class IntPairRecord2 {
    public Integer first;
    public String second;
    public Integer third;
    public Integer fourth;
    public EntityId payload;
    public int size;
}
