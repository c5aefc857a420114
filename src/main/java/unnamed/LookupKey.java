package unnamed;

/**
 * A key that compares by its value, used to look entries up.
 */
public interface LookupKey {
}
