package unnamed;

/**
 * Payload of an ItemStackPacket; its class follows the packet's item type.
 */
public interface TagMarker {
}
