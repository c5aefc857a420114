package unnamed;

/**
 * The server's answer to an account request: the reply code, then a body whose class follows the
 * code's second value (null for the codes that carry none).
 */
public final class CaseRecord {
    public IntPair8 kind;
    public Keyed2 body;
    /** The bytes the record took on the wire: the code and the body. */
    public int length;
}
