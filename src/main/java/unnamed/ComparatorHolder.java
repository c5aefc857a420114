package unnamed;

/**
 * Keeps a comparator that is made on first use and then shared by later loads.
 */
public final class ComparatorHolder {
    public Object comparator;
}
