package unnamed;

/**
 * Holds the step sequence that is running now, so that a new one can cancel it first. current
 * starts as null.
 */
public final class StepHolder {
    public Object current;
}
