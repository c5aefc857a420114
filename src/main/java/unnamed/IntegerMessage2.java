/*
 * Outgoing packet of opcode INTEGER_MESSAGE and category CODE_16. Its body is two zero bytes
 * followed by value as a 16-bit number. Equality and hash depend only on value, with the constant
 * 0 mixed into the hash.
 */
package unnamed;

import j$.util.Objects;

public final class IntegerMessage2 implements Packet {
    
    public Integer value;
    
    public IntegerMessage2() {
    }
    
    @Override
    public final FieldType getOpcode() {
        return FieldType.INTEGER_MESSAGE;
    }
    
    @Override
    public final void write(
            final Writer w) {
        boolean lastIsChunked = w.chunked;
        try {
            
            // two constant zero bytes precede the value
            w.writeInt8(0);
            w.writeInt8(0);
            
            // Unboxing a null value here throws NullPointerException, so value must be set before
            // write; the two zero bytes are already written by that point.
            w.writeInt16(value);
            
        } finally {
            w.chunked = lastIsChunked;
        }
    }
    
    
    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_16;
    }
    
    @Override
    public final boolean equals(
            final Object obj) {
        final Integer constant = 0;
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        final IntegerMessage2 other = (IntegerMessage2) obj;
        if (!constant.equals(constant)) return false;
        if (!Objects.equals(this.value, other.value)) return false;
        return true;
    }
    
    @Override
    public final int hashCode() {
        return Objects.hash(0, this.value);
    }
    
}
