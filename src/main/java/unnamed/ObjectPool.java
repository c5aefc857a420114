/*
 * Recycles objects: obtain pops a free one, or calls newObject when the free list is empty, and
 * free or freeAll return objects, keeping at most max of them. Every returned object is reset if
 * it is Resettable, kept or not, and peak records the largest free-list size seen.
 */
package unnamed;

public abstract class ObjectPool {
   public final Array2 freeObjects = new Array2(16, false);
   public final int max;
   public int peak;

   public ObjectPool() {
      this(Integer.MAX_VALUE);
   }

   public ObjectPool(int max) {
      this.max = max;
   }

   public abstract Object newObject();

   public Object obtain() {
      Array2 freeObjects = this.freeObjects;
      return freeObjects.size == 0?this.newObject():freeObjects.pop();
   }

   public void free(Object object) {
      if(object == null) {
         throw new IllegalArgumentException("object cannot be null.");
      } else {
         Array2 freeObjects = this.freeObjects;
         // At the limit the object is still reset but not kept in the pool.
         if(freeObjects.size < this.max) {
            freeObjects.add(object);
            this.peak = Math.max(this.peak, freeObjects.size);
            resetObject(object);
         } else {
            resetObject(object);
         }
      }
   }

   public void freeAll(Array2 objects) {
      if(objects == null) {
         throw new IllegalArgumentException("objects cannot be null.");
      } else {
         Array2 freeObjects = this.freeObjects;
         int max = this.max;
         int i = 0;

         for(int size = objects.size; i < size; ++i) {
            Object object = objects.get(i);
            if(object != null) {
               if(freeObjects.size < max) {
                  freeObjects.add(object);
                  resetObject(object);
               } else {
                  resetObject(object);
               }
            }
         }

         // One update after the loop is enough since the list only grows here; with max 2, one
         // free object and three returned, one is kept, two are dropped and peak is 2.
         this.peak = Math.max(this.peak, freeObjects.size);
      }
   }

   public static void resetObject(Object object) {
      if(object instanceof Resettable) {
         ((Resettable)object).reset();
      }

   }
}
