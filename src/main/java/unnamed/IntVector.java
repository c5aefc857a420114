package unnamed;

import java.util.Arrays;

/**
 * A growable list of ints.
 */
public final class IntVector {
   public int[] items;
   public int size;

   public IntVector() {
      this.items = new int[16];
   }

   public final int get(int index) {
      if (index >= this.size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + this.size);
      return this.items[index];
   }

   public final void add(int value) {
      if (this.size == this.items.length) this.items = Arrays.copyOf(this.items, Math.max(8, (int)(this.size * 1.75F)));
      this.items[this.size++] = value;
   }

   public final void clear() {
      this.size = 0;
   }
}
