package unnamed;

/**
 * An action that waits a time before its delegate acts.
 */
public interface TimedAction {
}
