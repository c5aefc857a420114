/*
 * Record of three strings with static read and write methods for the wire form. write emits each
 * string followed by a 255 byte. read takes each string with readRemainingString and then calls
 * nextChunk, so both sides walk the same three parts in the same order.
 */
package unnamed;

import j$.util.Objects;

public final class StringTriple implements Codec2 {
    
    // number of bytes consumed when read
    public int length;
    public String first;
    public String second;
    public String third;
    
    public StringTriple() {
    }
    
    public static StringTriple read(
            final BinaryReader r) {
        final StringTriple t =
                new StringTriple();
        
        boolean lastIsChunked = r.chunked;
        try {
            
            // length is the reader's position change over all three parts, including the nextChunk
            // calls.
            final int beginPosition = r.position;
            
            t.first =
                    r.readRemainingString();
            r.nextChunk();
            t.second =
                    r.readRemainingString();
            r.nextChunk();
            t.third =
                    r.readRemainingString();
            r.nextChunk();
            
            t.length =
                    r.position - beginPosition;
            
        } finally {
            // Restores the reader's chunked mode even when a read throws.
            r.setChunkedMode(lastIsChunked);
        }
        
        return t;
    }
    
    public static void write(
            final Writer w,
            final StringTriple v) {
        boolean lastIsChunked = w.chunked;
        try {
            
            // Each field is checked just before it is written, so a null third throws after the
            // first two strings and their 255 bytes are already in the writer.
            if (null == v.first) {
                throw new MissingFieldException("");
            }
            w.writeString(v.first);
            w.writeByte(255);
            
            if (null == v.second) {
                throw new MissingFieldException("");
            }
            w.writeString(v.second);
            w.writeByte(255);
            
            if (null == v.third) {
                throw new MissingFieldException("");
            }
            w.writeString(v.third);
            w.writeByte(255);
            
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
        final StringTriple other = (StringTriple) obj;
        // length takes part in equality, so records with equal strings but different recorded
        // lengths are unequal.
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
