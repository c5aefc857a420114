/*
 * A packet that carries one Integer, written as 16 bits, with opcode CODE_45 and category CODE_14.
 * Equality and hash depend only on value, because the constant 0 is the same in every instance.
 */
package unnamed;

import j$.util.Objects;

public final class IntegerPacket implements Packet {
    public Integer value;

    @Override
    public FieldType getOpcode() {
        return FieldType.CODE_45;
    }

    @Override
    public void write(Writer writer) {
        boolean previousChunkedMode = writer.chunked;

        try {
            Integer value = this.value;
            writer.writeInt16(value);
        } finally {
            // The writer's chunked flag is put back whether or not writeInt16 throws.
            writer.chunked = previousChunkedMode;
        }

    }

    @Override
    public Opcode getCategory() {
        return Opcode.CODE_14;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null && IntegerPacket.class == obj.getClass()) {
            IntegerPacket other = (IntegerPacket)obj;
            return Objects.equals(Integer.valueOf(0), Integer.valueOf(0)) && Objects.equals(this.value, other.value);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{Integer.valueOf(0), this.value});
    }
}
