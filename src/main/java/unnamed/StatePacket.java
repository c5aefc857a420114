package unnamed;

/**
 * Empty base for Packet types, like the other bases PlayerDataHandler registers beside it; it adds
 * no members of its own.
 */
public abstract class StatePacket implements Packet {
}
