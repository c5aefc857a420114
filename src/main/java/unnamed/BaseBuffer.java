package unnamed;

/**
 * A timed state that steps through frameCount frames over duration seconds, repeatCount times.
 * act advances the time; once the last run ends the state is finished. start begins a run and
 * calls clearState; stop (or finish) ends it once and calls deactivate.
 */
public abstract class BaseBuffer implements Disposable {
    public int frameCount;
    public float duration;
    /** Runs to play before the state is finished; Integer.MAX_VALUE plays on without end. */
    public int repeatCount = 1;
    /** Seconds into the current run. */
    public float elapsed;
    /** The frame shown for the current run, from 0 to frameCount - 1. */
    public int frame;
    /** Runs completed since start. */
    public int runs;
    /** A state not yet started counts as finished: an owner that steps it while unfinished
     * (PulseActor) leaves it alone until start runs it. */
    public boolean finished = true;
    /** Set by start, cleared by stop, so that deactivate runs once per start. */
    public boolean running;

    public void start() {
        elapsed = 0.0F;
        frame = 0;
        runs = 0;
        finished = false;
        running = true;
        clearState();
    }

    // The name some callers use for start.
    public final void prepare() {
        start();
    }

    /** Runs when a start begins the state. */
    public void clearState() {
    }

    /** Ends the state; deactivate runs only for the first stop after a start. */
    public void stop() {
        if (running) {
            running = false;
            deactivate();
        }
    }

    /** Runs when the state ends. */
    public void deactivate() {
    }

    /**
     * Advances the time by delta. A run ends once elapsed reaches the duration; the next run starts
     * with the time left over, until repeatCount runs are done.
     */
    public void update(float delta) {
        if (finished) {
            return;
        }
        elapsed += delta;
        while (elapsed >= duration) {
            runs++;
            if (runs >= repeatCount || duration <= 0.0F) {
                elapsed = duration;
                finished = true;
                break;
            }
            elapsed -= duration;
        }
        frame = index();
    }

    // The name some callers use for update.
    public void act(float delta) {
        update(delta);
    }

    // The name some callers use for act.
    public final void step(float delta) {
        act(delta);
    }

    /** Marks the state finished and ends it. */
    public void finish() {
        finished = true;
        stop();
    }

    /**
     * A runner that holds the state (TaskDispatcher's tile task) disposes it with the view: a
     * running state is stopped, as finish does.
     */
    @Override
    public void dispose() {
        finish();
    }

    public final boolean isFinished() {
        return finished;
    }

    /**
     * Elapsed time as a share of the duration, from 0 to 1. A zero duration counts as done.
     */
    public final float progress() {
        if (duration <= 0.0F) {
            return 1.0F;
        }
        return Math.min(1.0F, elapsed / duration);
    }

    /**
     * The frame for the elapsed time, from 0 to frameCount - 1.
     */
    public final int index() {
        if (frameCount <= 0) {
            return 0;
        }
        return Math.min(frameCount - 1, (int) (progress() * frameCount));
    }

    // The name some callers use for index.
    public final int currentIndex() {
        return index();
    }

    // The name some callers use for index.
    public final int getLevel() {
        return index();
    }

    public void reset() {
        frameCount = 0;
        duration = 0.0F;
        repeatCount = 1;
        elapsed = 0.0F;
        frame = 0;
        runs = 0;
        finished = true;
        running = false;
    }

    // The name some callers use for progress.
    public final float getProgress() {
        return progress();
    }
}
