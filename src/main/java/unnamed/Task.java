package unnamed;

/**
 * A step of timed work that its runner drives: start once, then update until isFinished. A group
 * (CompositeTask) runs its steps one after another.
 */
public abstract class Task {

    /** Puts the task back in its initial state, so that it can run again. */
    public abstract void reset();

    /** Milliseconds from start to the end of the last run. */
    public abstract int getTotalDuration();

    public abstract boolean isFinished();

    /** Stops the task; it counts as finished from now on. */
    public abstract void cancel();

    public abstract void start();

    /** Called by the runner on each pass; does the work that is due. */
    public abstract void update();

    /** Starts the task and gives it its first update at once. */
    public void execute() {
        start();
        update();
    }
}
