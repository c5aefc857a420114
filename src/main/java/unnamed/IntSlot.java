package unnamed;

/**
 * Adds no state of its own and only passes the id to the superclass.
 */
public final class IntSlot extends ss {
  public IntSlot(final int id) {
    super(id);
  }
}
