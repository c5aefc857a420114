package unnamed;

/**
 * Two argument-less hooks, start and stop.
 */
public interface Lifecycle {

    void start();

    void stop();
}
