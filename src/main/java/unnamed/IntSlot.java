/*
 * Adds nothing to ClickHandler; the id goes straight to its constructor.
 */
package unnamed;

public final class IntSlot extends ClickHandler {
  public IntSlot(final int id) {
    super(id);
  }
}
