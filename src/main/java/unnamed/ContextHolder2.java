/*
 * Holds one mutable Drawable, named session, in a public field.
 */
package unnamed;

public final class ContextHolder2 {
  public Drawable session;
}
