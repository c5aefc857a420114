package unnamed;

/**
 * Takes one object.
 */
public interface ObjectConsumer extends Handler2 {
    void accept(Object obj);
}
