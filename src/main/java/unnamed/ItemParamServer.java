package unnamed;

/**
 * Item parameter message: a 16-bit action code and the rest of the body as text.
 */
public final class ItemParamServer {
    public int action_code;
    public String parameter1;
    public int byteLength;
}
