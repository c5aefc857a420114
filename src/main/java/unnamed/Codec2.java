package unnamed;

/**
 * The data of a MessageEnvelope; its class follows the envelope's message type.
 */
public interface Codec2 {
}
