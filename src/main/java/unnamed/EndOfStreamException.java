package unnamed;

/**
 * Raised once by PacketReader.readPacket when the connection has closed and no message is left.
 */
public final class EndOfStreamException extends Exception {
    public EndOfStreamException() {
        super("End of stream");
    }
}
