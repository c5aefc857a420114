package unnamed;

/**
 * Takes one value and acts on it.
 */
public interface Consumer2 extends Handler2 {
    void accept(Object value);
}
