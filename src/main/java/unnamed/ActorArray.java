package unnamed;

/**
 * The child list of a NodeGroup. snapshot hands out a copy of the items that stays as it was
 * while children are added or removed during the walk; release marks the walk as over.
 */
public final class ActorArray extends Array2<Actor> {
   /** Walks in progress. */
   public int snapshots;

   /** The factory makes Actor arrays, so items can be read as Actor[]. */
   public ActorArray(boolean ordered, int capacity, ObjectFactory factory) {
      super(ordered, capacity, factory);
   }

   public Actor[] snapshot() {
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
