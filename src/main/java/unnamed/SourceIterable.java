package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Read-only view for walking a collection, made once by its owner and reused. Kind 1 walks a
 * RingBuffer from head in logical order; kind 2 walks an array of vertex attributes. Each call to
 * iterator starts a fresh walk.
 */
public final class SourceIterable implements Iterable {
    public final int kind;
    public final Object source;

    public SourceIterable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return new Walk(this);
    }

    /**
     * One walk over the source; remove is not supported.
     */
    public static final class Walk implements Iterator {
        public final SourceIterable owner;
        public int index;

        public Walk(SourceIterable owner) {
            this.owner = owner;
        }

        @Override
        public boolean hasNext() {
            switch (owner.kind) {
                case 1:
                    return index < ((RingBuffer) owner.source).size;
                default:
                    return index < ((VertexAttribute[]) owner.source).length;
            }
        }

        @Override
        public Object next() {
            if (!hasNext()) throw new NoSuchElementException(String.valueOf(index));
            switch (owner.kind) {
                case 1: {
                    RingBuffer buffer = (RingBuffer) owner.source;
                    Object[] elements = buffer.elements;
                    // Positions past the end of the array wrap to its start.
                    int position = buffer.head + index++;
                    if (position >= elements.length) position -= elements.length;
                    return elements[position];
                }
                default:
                    return ((VertexAttribute[]) owner.source)[index++];
            }
        }
    }
}
