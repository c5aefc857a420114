package unnamed;

/**
 * Steps through frameCount frames over frameDuration seconds, as map effects and screen shakes do
 * (0.12 s a frame). Mode 0 plays once, stops on the last frame and then calls clearOffset; any
 * other mode loops.
 */
public abstract class FrameAnimator implements Resettable {
    public int frameCount;
    public int mode;
    /** Seconds for the whole run of frames. */
    public float frameDuration;
    /** Seconds since the run started. */
    public float elapsed;
    public int frameIndex;
    public boolean finished;

    /** True once there are frames to show. */
    public boolean isReady() {
        return this.frameCount > 0;
    }

    public void update(float delta) {
        int count = this.frameCount;
        float duration = this.frameDuration;
        if (count <= 0 || duration <= 0.0F || this.finished) {
            return;
        }
        float time = this.elapsed + delta;
        boolean ended = false;
        if (this.mode != 0) {
            time %= duration;
        } else if (time >= duration) {
            time = duration;
            ended = true;
        }
        this.elapsed = time;
        // With 5 frames over 0.6 s, 0.25 s in shows frame 2.
        int index = (int) (time / duration * count);
        this.frameIndex = index < count ? index : count - 1;
        if (ended) {
            this.finished = true;
            this.clearOffset();
        }
    }

    public int currentFrame() {
        return this.frameIndex;
    }

    /** How far the run has got, from 0 to 1. */
    public float elapsed() {
        float duration = this.frameDuration;
        return duration <= 0.0F ? 1.0F : this.elapsed / duration;
    }

    /** Back to the first frame; the run starts over. */
    public void restart() {
        this.elapsed = 0.0F;
        this.frameIndex = 0;
        this.finished = false;
        this.onEnter();
    }

    /** Called when a run starts. */
    public void onEnter() {
    }

    /** Called when a run that plays once has ended: undo what the frames left behind. */
    public void clearOffset() {
    }

    /** Forgets the frames. */
    public void reset() {
        this.frameCount = 0;
        this.frameDuration = 0.0F;
        this.elapsed = 0.0F;
        this.frameIndex = 0;
        this.finished = false;
    }
}
