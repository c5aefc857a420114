package unnamed;

/**
 * Holds a single value and compares by it.
 */
public interface SingleValueSource {
}
