/*
 * Mutable holder for a single Drawable, target, with no behaviour.
 */
package unnamed;

public final class SessionHolder {
   public Drawable target;

   public SessionHolder() {
   }
}
