/*
 * Mutable box holding one ObjectMap reference, null until assigned.
 */
package unnamed;

public final class Holder {
   public ObjectMap content;
}
