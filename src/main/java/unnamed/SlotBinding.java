/*
 * Pairs a ListPair source with a PacketReader target; both fields are mutable and start null.
 */
package unnamed;

public final class SlotBinding {
    public ListPair source;
    public PacketReader target;
}
