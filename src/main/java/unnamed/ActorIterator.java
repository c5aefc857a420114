package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the actors of an array in order; remove takes out the actor returned last.
 */
public final class ActorIterator implements Iterator {
    public final Array2 actors;
    public int index;

    public ActorIterator(Array2 actors) {
        this.actors = actors;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.actors.size;
    }

    @Override
    public final Object next() {
        if (this.index >= this.actors.size) {
            throw new NoSuchElementException(String.valueOf(this.index));
        }
        return this.actors.get(this.index++);
    }

    @Override
    public final void remove() {
        this.index--;
        this.actors.removeIndex(this.index);
    }
}
