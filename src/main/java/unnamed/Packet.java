/*
 * Outgoing message contract: an opcode, a category, and serialization of fields to a Writer.
 */
package unnamed;

public interface Packet {
    FieldType getOpcode();

    void write(Writer writer);

    Opcode getCategory();
}
