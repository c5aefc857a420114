package unnamed;

/**
 * Common type of the small value records that compare by their fields (IntKey IntKey2 IntKey3 IntKey4 IntValueKey IntegerKey ItemList ItemListPacket3).
 */
public interface Key {
}
