/*
 * Serialises a required key and value as strings separated by one fixed byte. Chunked mode is
 * switched on only for the duration of the write, and version counts in equality but is not
 * written.
 */
package unnamed;

import j$.util.Objects;

public final class StringPairPacket2 implements Packet {
    public int version = 0;
    public String key;
    public String value;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_17;
    }

    @Override
    public void write(Writer writer) {
        boolean b = writer.chunked;
        try {
            // Chunked mode is forced on for both strings. The saved value is put back in finally,
            // even when a MissingFieldException interrupts the write.
            writer.chunked = true;
            if (key == null) throw new MissingFieldException("");
            writer.writeString(key);

            // The separator byte is written before value is checked, so a missing value still
            // leaves the key and separator in the output.
            writer.writeByte(255);
            if (value == null) throw new MissingFieldException("");
            writer.writeString(value);
        } finally {
            writer.chunked = b;
        }
    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_18;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StringPairPacket2 pkt = (StringPairPacket2) o;
        return Integer.valueOf(version).equals(pkt.version) && Objects.equals(key, pkt.key) && Objects.equals(value, pkt.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(version, key, value);
    }
}
