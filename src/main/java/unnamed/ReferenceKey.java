package unnamed;

/**
 * A key pairing an id with a reference; compares by both.
 */
public interface ReferenceKey {
}
