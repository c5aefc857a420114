package unnamed;

/**
 * Two argument-less hooks, start and stop.
 */
public interface Lifecycle {

    void start();

    void stop();

    // The name some callers use for start.
    default void activate() {
        start();
    }

    // The name some callers use for stop.
    default void deactivate() {
        stop();
    }
}
