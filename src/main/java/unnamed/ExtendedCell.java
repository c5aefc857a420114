/*
 * Brush subclass that adds one ProfileHolder field, extra, and no behaviour.
 */
package unnamed;

public final class ExtendedCell extends Brush {
  public ProfileHolder extra;
}
