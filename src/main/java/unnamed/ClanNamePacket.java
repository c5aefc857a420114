/*
 * Outgoing packet that writes a fixed tag of 138, then a required 16-bit number and a required
 * string, and reports FieldType.CODE_30 and Opcode.CODE_2; equality and hashing cover rank as
 * well, which write never sends.
 */
package unnamed;

import j$.util.Objects;

public final class ClanNamePacket implements Packet {

    public int rank;

    public Integer number;
    public String text;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_30;
    }

    @Override
    public void write(Writer writer) {
        // The writer's chunked flag is saved here and restored in finally, so it is back to its
        // prior value even when a null field makes MissingFieldException escape.
        boolean orig = writer.chunked;
        try {
            writer.writeTag(138);
            // Both fields are required: a null one aborts with MissingFieldException after the
            // tag, and for text also the number, have already been passed to the writer.
            if (number != null)
                writer.writeInt16(number);
            else throw new MissingFieldException("");
            if (text != null)
                writer.writeString(text);
            else throw new MissingFieldException("");
        } finally {
            writer.chunked = orig;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        ClanNamePacket other = (ClanNamePacket) o;
        return Objects.equals(rank, other.rank) &&
                Objects.equals(number, other.number) &&
                Objects.equals(text, other.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rank, number, text);
    }
}
