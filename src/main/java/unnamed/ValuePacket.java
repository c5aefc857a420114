package unnamed;

import j$.util.Objects;

/**
 * One 32-bit value. version is never written and only affects equality and hashing.
 */
public final class ValuePacket implements Packet {
    public int version;
    public Integer value;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_36;
    }

    @Override
    public void write(Writer writer) {
        boolean previousChunkedMode = writer.chunked;

        try {
            Integer value = this.value;
            // A null value throws before any byte is written.
            if(value == null) {
                throw new MissingFieldException("");
            }

            writer.writeInt32(value);
        } finally {
            writer.chunked = previousChunkedMode;
        }

    }

    @Override
    public Opcode getCategory() {
        // Shares CODE_14 with ItemListPacket and IntegerPacket, though each returns a different
        // getType.
        return Opcode.CODE_14;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null && ValuePacket.class == obj.getClass()) {
            ValuePacket other = (ValuePacket)obj;
            return Objects.equals(this.version, Integer.valueOf(other.version)) && Objects.equals(this.value, other.value);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(this.version), this.value});
    }
}
