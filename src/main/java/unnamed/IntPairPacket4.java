/*
 * Outgoing packet of opcode CODE_22 and category CODE_6. Its body is first as a 16-bit value and
 * then second as an 8-bit value. A null field throws MissingFieldException; if only second is
 * null, first has already been written. length is never written but counts in equals and hashCode,
 * so packets with equal values but different length are unequal.
 */
package unnamed;

import j$.util.Objects;

public final class IntPairPacket4 implements Packet {
    
    public int length;
    
    public Integer first;
    
    public Integer second;
    
    public IntPairPacket4() {
    }
    
    @Override
    public final FieldType getOpcode() {
        return FieldType.CODE_22;
    }
    
    @Override
    public final void write(
            final Writer w) {
        // Saved here and restored in finally, so the writer's chunked mode is the same after write
        // returns or throws.
        boolean lastIsChunked = w.chunked;
        try {
            
            if (null == this.first) {
                throw new MissingFieldException("");
            }
            w.writeInt16(this.first);
            if (null == this.second) {
                throw new MissingFieldException("");
            }
            w.writeInt8( this.second );
            
        } finally {
            w.chunked = lastIsChunked;
        }
    }
    
    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_6;
    }
    
    @Override
    public final boolean equals(
            final Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        final IntPairPacket4 other = (IntPairPacket4) obj;
        if (!Integer.valueOf(this.length).equals(other.length)) return false;
        if (!Objects.equals(this.first, other.first)) return false;
        if (!Objects.equals(this.second, other.second)) return false;
        return true;
    }
    
    @Override
    public final int hashCode() {
        
        return Objects.hash(
                this.length,
                this.first,
                this.second
                           );
    }
    
}
