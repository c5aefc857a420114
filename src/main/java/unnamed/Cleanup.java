package unnamed;

/**
 * Something that releases what it holds when its owner is done with it.
 */
public interface Cleanup {
    void cleanUp();
}
