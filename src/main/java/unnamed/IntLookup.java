package unnamed;

/**
 * Looks a value up by an int index; null where there is none.
 */
public interface IntLookup {
    Object get(int index);
}
