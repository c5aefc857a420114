/*
 * Pairs a mutable index with a ByteBlob item and bases both equals and hashCode on the two, so it
 * works as a hash key only while neither field changes after insertion.
 */
package unnamed;

import j$.util.Objects;

public final class KeyedRecord implements Key2 {  

    public int index;
    public ByteBlob item;

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (KeyedRecord.class != obj.getClass()) {
            return false;
        }
        final KeyedRecord other = (KeyedRecord)obj;
        // Compares the two ints by value after boxing.
        if (!Integer.valueOf(this.index).equals(other.index)) {
            return false;
        }
        if (!Objects.equals(item, other.item)) {
            return false;
        }
        return true;
    }
                            
    @Override
    public int hashCode() {
        return Objects.hash(index, item);
    }
}
