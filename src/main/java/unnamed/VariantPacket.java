package unnamed;

/**
 * The server's answer to a login: the reply kind (codes 1 to 6 map to VariantKind.VALUE_1 to
 * VALUE_6), then a payload whose class follows the kind's code; code 3 carries the character list.
 * length is the number of bytes it took when read.
 */
public final class VariantPacket {
    public VariantKind kind;
    public Valued payload;
    public int length;
}
