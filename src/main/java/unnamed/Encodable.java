package unnamed;

/**
 * A record that goes on the wire inside a packet.
 */
public interface Encodable {
}
