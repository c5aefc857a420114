package unnamed;

/**
 * Fallback message for a type without its own decoder: a 16-bit id and the rest as text.
 */
public final class DefaultClass {
    public int msgId;
    public String body;
    public int byteLength;
}
