package unnamed;

/**
 * The counters of a session state. Nothing reads them yet.
 */
public final class CounterSet {
}
