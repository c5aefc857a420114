/*
 * Walks the parallel items and values arrays of an ObjectList as key/value pairs, handing out one
 * reused Pair, and can remove the entry it returned last. The object is its own Iterable, so
 * iterator() returns this without resetting index. A second loop over the same object therefore
 * continues where the first one stopped.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator3 implements
        Iterable, Iterator {
    
    public final ObjectList array;
    public final Pair entry;
    /**
     * hasNext and next throw when this is false; the constructor sets it to true.
     */
    public boolean tainted;
    /**
     * Position of the next entry to return. next advances it and remove steps it back by one.
     */
    public int index;
    
    public ArrayIterator3(
            final ObjectList array) {
        this.entry = new Pair();
        this.tainted = true;
        this.array = array;
    }
    
    @Override
    public boolean hasNext() {
        if (!this.tainted) {
            throw new GameException2(
                    "#iterator() cannot be used nested.", 0);
        }
        return this.index < this.array.size;
    }
    
    @Override
    public Iterator iterator() {
        return this;
    }
    
    @Override
    public Object next() {
        final int n = this.index;
        
        final ObjectList array = this.array;
        final int m = array.size;
        
        if (n >= m)
            throw new NoSuchElementException(
                    String.valueOf(this.index));
        
        if (!this.tainted) {
            throw new GameException2(
                    "#iterator() cannot be used nested.", 0);
        }
        
        final Object[] items = array.items;
        
        // The same Pair is filled on every call, so callers must copy first and second before
        // calling next again.
        final Pair entry = this.entry;
        entry.first = items[ n ];
        
        entry.second = array.values[ this.index++ ];
        
        return entry;
    }
    
    @Override
    public void remove() {
        
        // Steps index back so that the next call to next returns whatever entry now fills the
        // freed slot. Example: with size 4 and index 2, start becomes 1, count becomes 2 and size
        // drops to 3.
        final int start = this.index - 1;
        this.index = start;
        
        final ObjectList array = this.array;
        final int n = array.size;
        if (start >= n) {
            throw new IndexOutOfBoundsException(
                    String.valueOf(start));
        }
        
        final Object[] items = array.items;
        
        final int indexPlusOne = start + 1;
        final int count = n - indexPlusOne;
        
        array.size = n - 1;
        // In the example, an ordered list shifts slots 2 and 3 down to 1 and 2. An unordered list
        // copies only slot 3 into slot 1, which does less copying but changes the order.
        if (array.ordered) {
            
            // shift the following entries down to keep the order
            System.arraycopy(
                    items, indexPlusOne,
                    items, start,
                    count
                            );
        
            final Object[] o2 = array.values;
            System.arraycopy(
                    o2, indexPlusOne,
                    o2, start,
                    count
                            );
            
        } else {
            
            // move the last entry into the freed slot
            items[start] = items[n - 1];
            
            final Object[] o2 = array.values;
            o2[start] = o2[n - 1];
        }
        
        // Clears the now unused last slot in both arrays, so the list no longer refers to the
        // removed or moved entry there.
        items[ array.size ] = null;
        array.values[ array.size ] = null;
    }
    
}
