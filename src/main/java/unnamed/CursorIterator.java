/*
 * Iterates the entries of a LongObjectMap and hands back the same reused KeyValueEntry on every
 * next call, so a caller must copy any fields it wants to keep. The position, the ready flag and
 * hasNext come from HashIterator. next saves the returned slot in current, then calls advance to
 * move on.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CursorIterator extends HashIterator implements Iterable, Iterator {
    
    public final KeyValueEntry cursorItem = new KeyValueEntry();
    
    public CursorIterator(LongObjectMap Map) {
        super(Map);
    }
    
    @Override
    public boolean hasNext() {
        // Throws whenever ready is false, which the message treats as nested use.
        if(!ready) throw new GameException2("#iterator() cannot be used nested.", 0);
        return hasNext;
    }

    @Override
    public Iterator iterator() {
        return this;
    }

    @Override
    public Object next() {
        if(!hasNext) throw new NoSuchElementException();
        if (!ready) throw new GameException2("#iterator() cannot be used nested.", 0);
        LongObjectMap map = (LongObjectMap)this.source;
        long[] k = map.keys;
        int i = this.index;
        KeyValueEntry item = cursorItem;
        // Index -1 stands for the separately stored map.nullValue, which is reported with timestamp
        // 0.
        if(i == -1) {
            item.timestamp = 0;
            item.value = map.nullValue;
        } else {
            item.timestamp = k[i];
            item.value = map.values[i];
        }
        // current records the slot just returned before advance moves index past it.
        this.current = i;
        advance();
        return item;
    }
    
}
