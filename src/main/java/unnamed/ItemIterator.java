package unnamed;

import java.util.NoSuchElementException;

/**
 * Iterates an ObjectMap's keys (kind 0) or values (any other kind), slot by slot.
 */
public class ItemIterator extends IterableBase {
    public final int kind;

    public ItemIterator(ObjectMap map, int kind) {
        super(map);
        this.kind = kind;
    }

    @Override
    public Object next() {
        if (!this.hasNext) throw new NoSuchElementException();
        if (!this.valid) throw new GameException2("#iterator() cannot be used nested.", 0);
        int i = this.index;
        Object item = this.kind == 0 ? this.map.keyTable[i] : this.map.valueTable[i];
        this.current = i;
        advance();
        return item;
    }

    /**
     * Collects the remaining items into a new array.
     */
    public Array2 toList() {
        return fillList(new Array2(this.map.size, true));
    }

    /**
     * Adds the remaining items to array, leaving the iterator at the end.
     */
    public Array2 fillList(Array2 array) {
        while (this.hasNext) {
            array.add(next());
        }
        return array;
    }
}
