package unnamed;

/**
 * Common type of the records that the protocol hands around.
 */
public interface Handle {
}
