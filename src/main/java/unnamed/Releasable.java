package unnamed;

/**
 * Frees the resources it holds; a Disposable under the name some files use.
 */
public interface Releasable extends Disposable {
    void dispose();
}
