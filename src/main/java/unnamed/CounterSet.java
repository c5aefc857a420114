package unnamed;

/**
 * The pending records of a session state: count is how many are still expected; a record list
 * that arrives resets it to 0.
 */
public final class CounterSet {
    public int count;
}
