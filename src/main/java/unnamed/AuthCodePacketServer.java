package unnamed;

/**
 * A reply of the skill master's family: a code in two bytes, then a Version2. byteLength is the
 * number of bytes it took when read.
 */
public final class AuthCodePacketServer {
    public Integer action_code;
    public Version2 achh;
    public int byteLength;
}
