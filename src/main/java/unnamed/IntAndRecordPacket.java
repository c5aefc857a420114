/*
 * Outgoing packet of opcode INT_AND_RECORD and category CODE_5. Its body is first as a 16-bit
 * value, followed by the pair in PairPacket2's layout. Both fields are required and a null one
 * throws MissingFieldException; when only the pair is null, first has already been written. length
 * is never written but takes part in equals and hashCode.
 */
package unnamed;

import j$.util.Objects;

public final class IntAndRecordPacket implements Packet {
    
    public int length;
    
    public Integer first;
    
    public PairPacket2 pair;
    
    public IntAndRecordPacket() {
    }
    
    @Override
    public final FieldType getOpcode() {
        return FieldType.INT_AND_RECORD;
    }
    
    @Override
    public final void write(
            final Writer w) {
        // The writer's chunked flag is saved here and restored in finally, so writing this packet
        // leaves it unchanged even when a field is missing.
        boolean lastIsChunked = w.chunked;
        try {
            
            if (null == this.first) {
                throw new MissingFieldException("");
            }
            w.writeInt16(this.first);
        
            if (null == this.pair) {
                throw new MissingFieldException("");
            }
            PairPacket2.write(w, this.pair);
            
        } finally {
            w.chunked = lastIsChunked;
        }
    }
    
    @Override
    public final Opcode getCategory() {
        return Opcode.CODE_5;
    }
    
    @Override
    public final boolean equals(
            final Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        final IntAndRecordPacket other = (IntAndRecordPacket) obj;
        if (!Integer.valueOf(this.length).equals(other.length)) return false;
        if (!Objects.equals(this.first, other.first)) return false;
        if (!Objects.equals(this.pair, other.pair)) return false;
        return true;
    }
    
    @Override
    public final int hashCode() {
        return Objects.hash(
                this.length,
                this.first,
                this.pair
                           );
    }
    
}
