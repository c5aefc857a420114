package unnamed;

/**
 * An action that runs for a time.
 */
public interface Timed {
}
