/*
 * Holds one shared Array2 and one Position3 in static fields for any caller.
 */
package unnamed;

public abstract class SharedCaches {
   public static final Array2 sharedArray = new Array2();
   public static final Position3 sharedStore = new Position3();
}
