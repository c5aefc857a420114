/*
 * Outgoing packet of opcode INTEGER_ONLY and category CODE_2. Its whole body is value as one
 * 16-bit number, and equality and hashing use value alone.
 */
package unnamed;

import j$.util.Objects;

public final class IntegerOnlyPacket implements Packet {
    
    public Integer value;
    
    public IntegerOnlyPacket() {
    }
    
    @Override
    public final FieldType getOpcode() {
        return FieldType.INTEGER_ONLY;
    }
    
    @Override
    public final void write(
            final Writer w) {
        // The writer's chunked mode is restored in finally even if writing fails.
        boolean lastIsChunked = w.chunked;
        try {
            
            // Unboxing a null value throws NullPointerException, so value must be set before write
            // is called.
            w.writeInt16(this.value);
            
        } finally {
            w.chunked = lastIsChunked;
        }
    }
    
    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_2;
    }
    
    @Override
    public final boolean equals(
            final Object obj) {
        final Integer constant = 0;
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        final IntegerOnlyPacket other = (IntegerOnlyPacket) obj;
        if (!constant.equals(constant)) return false;
        if (!Objects.equals(this.value, other.value)) return false;
        return true;
    }
    
    @Override
    public final int hashCode() {
        return Objects.hash(
                0,
                this.value
                           );
    }
    
}
