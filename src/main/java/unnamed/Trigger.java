package unnamed;

/**
 * An action that repeats its delegate.
 */
public interface Trigger {
}
