package unnamed;

/**
 * Applies a parsed value to the target object.
 */
public interface ValueSetter2 {
    void apply(Object target);
}
