package unnamed;

import java.util.Arrays;

/**
 * A growable list of ints: a holds the items, b the count in use, and c tells whether removals
 * keep the order (true) or move the last item into the gap. WrappedTextArea keeps its line
 * breaks in it as start and end pairs; the triangulator keeps one mark per vertex.
 */
public final class IntVector {
   public int[] a;
   public int b;
   public boolean c = true;

   public IntVector() {
      this.a = new int[16];
   }

   /** An empty list with room for capacity items; size is the count in use to begin with. */
   public IntVector(int capacity, int size) {
      this.a = new int[capacity];
      this.b = size;
   }

   /** Adds one value at the end, growing the array when it is full. */
   public final void a(int value) {
      if (this.b == this.a.length) this.a = Arrays.copyOf(this.a, Math.max(8, (int)(this.b * 1.75F)));
      this.a[this.b++] = value;
   }

   /** Makes room for count more values and returns the item array. */
   public final int[] b(int count) {
      if (count < 0) throw new IllegalArgumentException("additionalCapacity must be >= 0: " + count);
      int needed = this.b + count;
      if (needed > this.a.length) this.a = Arrays.copyOf(this.a, Math.max(Math.max(8, needed), (int)(this.b * 1.75F)));
      return this.a;
   }

   /** The item at index, which must be below the count in use. */
   public final int c(int index) {
      if (index >= this.b) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + this.b);
      return this.a[index];
   }
}
