package unnamed;

/**
 * One entry of an ItemListPacket4: a byte id, its record, and the bytes the entry took.
 */
public final class ItemListEntry {
    public int id;
    public ProtoRecord record;
    public int size;
}
