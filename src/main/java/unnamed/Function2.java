package unnamed;

/**
 * Maps one value to a result.
 */
public interface Function2 {
    Object apply(Object value);
}
