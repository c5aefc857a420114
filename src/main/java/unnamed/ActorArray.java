package unnamed;

/**
 * The child list of a NodeGroup. snapshot hands out a copy of the items that stays as it was
 * while children are added or removed during the walk; release marks the walk as over.
 */
public final class ActorArray extends Array2 {
   public final IntHolder kind;
   /** Walks in progress. */
   public int snapshots;

   public ActorArray(boolean ordered, int capacity, IntHolder kind) {
      super(capacity, ordered);
      this.kind = kind;
      // Group code reads items as Actor[], so the backing array is typed.
      this.items = new Actor[capacity];
   }

   public Object[] snapshot() {
      this.snapshots++;
      Actor[] copy = new Actor[this.size];
      System.arraycopy(this.items, 0, copy, 0, this.size);
      return copy;
   }

   public void release() {
      if (this.snapshots > 0) {
         this.snapshots--;
      }
   }
}
