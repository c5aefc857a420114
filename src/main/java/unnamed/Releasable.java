package unnamed;

/**
 * Frees the resources it holds.
 */
public interface Releasable {
    void dispose();
}
