package unnamed;

/**
 * Declares no members; implementers supply the whole Packet contract. CharacterQuery registers a
 * handler for it (EventDispatcher kind 27) that never accepts a packet.
 */
public abstract class ListUpdatePacket implements Packet {
}
