/*
 * Walks the keys of an ObjectIntMap using cursor state inherited from HashIterator, and returns
 * itself from iterator(), so every iterator() call shares one cursor; while the inherited ready
 * flag is false, hasNext throws, as does next whenever an element remains.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator2 extends HashIterator implements Iterable, Iterator {
   public ArrayIterator2(ObjectIntMap map) {
      super(map);
   }

   @Override
   public final boolean hasNext() {
      if (this.ready) {
         return this.hasNext;
      } else {
         throw new GameException2("#iterator() cannot be used nested.", 0);
      }
   }

   @Override
   public final Iterator iterator() {
      return this;
   }

   @Override
   public final Object next() {
      if (this.hasNext) {
         if (this.ready) {
            Object[] keys = ((ObjectIntMap) this.source).keys;
            int index = this.index;
            Object key = keys[index];
            // current keeps the returned key's slot before advance moves index on.
            this.current = index;
            this.advance();
            return key;
         } else {
            throw new GameException2("#iterator() cannot be used nested.", 0);
         }
      } else {
         throw new NoSuchElementException();
      }
   }
}
