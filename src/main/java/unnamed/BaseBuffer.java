package unnamed;

/**
 * A timed state that steps through frameCount frames over duration seconds. update advances the
 * time; once it reaches the duration the state is finished and finish runs once.
 */
public abstract class BaseBuffer {
    public int frameCount;
    public float duration;
    public float elapsed;
    public boolean finished;

    public void start() {
        elapsed = 0.0F;
        finished = false;
    }

    public void stop() {
    }

    public void update(float delta) {
        elapsed += delta;
        if (!finished && elapsed >= duration) {
            finished = true;
            finish();
        }
    }

    public void finish() {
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

    public void reset() {
        frameCount = 0;
        duration = 0.0F;
        elapsed = 0.0F;
        finished = false;
    }

    // The name some callers use for progress.
    public final float getProgress() {
        return progress();
    }
}
