package unnamed;

import java.util.Arrays;

/**
 * A growable list of ints: items holds the items, size the count in use, and ordered tells whether removals
 * keep the order (true) or move the last item into the gap. WrappedTextArea keeps its line
 * breaks in it as start and end pairs; the triangulator keeps one mark per vertex.
 */
public final class IntVector {
   public int[] items;
   public int size;
   public boolean ordered = true;

   public IntVector() {
      this.items = new int[16];
   }

   /** An empty list with room for capacity items; size is the count in use to begin with. */
   public IntVector(int capacity, int size) {
      this.items = new int[capacity];
      this.size = size;
   }

   /** Adds one value at the end, growing the array when it is full. */
   public final void add(int value) {
      if (this.size == this.items.length) this.items = Arrays.copyOf(this.items, Math.max(8, (int)(this.size * 1.75F)));
      this.items[this.size++] = value;
   }

   /** Makes room for count more values and returns the item array. */
   public final int[] ensureCapacity(int count) {
      if (count < 0) throw new IllegalArgumentException("additionalCapacity must be >= 0: " + count);
      int needed = this.size + count;
      if (needed > this.items.length) this.items = Arrays.copyOf(this.items, Math.max(Math.max(8, needed), (int)(this.size * 1.75F)));
      return this.items;
   }

   /** The item at index, which must be below the count in use. */
   public final int get(int index) {
      if (index >= this.size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + this.size);
      return this.items[index];
   }
}
