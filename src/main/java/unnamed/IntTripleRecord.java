/*
 * Record of three Integer fields, carried as a 16-bit, an 8-bit and a 16-bit value in that order;
 * read and write must keep this order in step. Unlike write, read does no null checks, because
 * every field is assigned from the reader.
 */
package unnamed;

import j$.util.Objects;

public final class IntTripleRecord {
    
    // number of bytes consumed when read
    public int length;
    public Integer first;
    public Integer second;
    public Integer third;
    
    public IntTripleRecord() {
    }
    
    public static IntTripleRecord read(
            final BinaryReader r) {
        final IntTripleRecord t =
                new IntTripleRecord();
        
        // Restored through setChunkedMode in finally, so a failing read still leaves the reader in
        // its previous mode.
        boolean lastIsChunked = r.chunked;
        try {
            
            final int beginPosition = r.position;
            
            t.first =
                    r.readInt16();
            t.second =
                    r.readInt8();
            t.third =
                    r.readInt16();
            
            // Measured as the change in the reader's position across the three reads.
            t.length =
                    r.position - beginPosition;
            
        } finally {
            r.setChunkedMode(lastIsChunked);
        }
        
        return t;
    }
    
    /**
     * Each field is checked just before it is written, so a null second or third throws after the
     * earlier fields are already in the writer.
     */
    public static void write(
            final Writer w,
            final IntTripleRecord v) {
        boolean lastIsChunked = w.chunked;
        try {
            
            if (null == v.first) {
                throw new MissingFieldException("");
            }
            w.writeInt16(v.first);
            
            if (null == v.second) {
                throw new MissingFieldException("");
            }
            w.writeInt8(v.second);
            
            if (null == v.third) {
                throw new MissingFieldException("");
            }
            w.writeInt16(v.third);
            
        } finally {
            w.chunked = lastIsChunked;
        }
    }
    
    
    @Override
    public boolean equals(
            final Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        final IntTripleRecord other = (IntTripleRecord) obj;
        // length takes part in equality, so records with the same three values but different
        // length values are unequal.
        if (!Integer.valueOf(this.length).equals(other.length)) return false;
        if (!Objects.equals(this.first, other.first)) return false;
        if (!Objects.equals(this.second, other.second)) return false;
        if (!Objects.equals(this.third, other.third)) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(
                this.length,
                this.first,
                this.second,
                this.third
                           );
    }
    
}
