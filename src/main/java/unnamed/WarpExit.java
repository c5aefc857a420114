package unnamed;

/**
 * Declares no members; implementers supply the whole Packet contract. ActionEventHandler registers
 * a handler for it, as for AbstractEncodable.
 */
public abstract class WarpExit implements Packet {
}
