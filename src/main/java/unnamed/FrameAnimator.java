package unnamed;

/**
 * Steps through frameCount frames over frameDuration seconds. Mode 0 loops; any other mode plays
 * once and stays on the last frame.
 */
public abstract class FrameAnimator {
    public int frameCount;
    public int mode;
    /** Seconds for the whole run of frames. */
    public float frameDuration;
    public float elapsed;
    public int frameIndex;

    /** True once there are frames to show. */
    public boolean isReady() {
        return this.frameCount > 0;
    }

    public void update(float delta) {
        int count = this.frameCount;
        float duration = this.frameDuration;
        if (count <= 0 || duration <= 0.0F) {
            return;
        }
        float time = this.elapsed + delta;
        if (this.mode == 0) {
            time %= duration;
        } else if (time > duration) {
            time = duration;
        }
        this.elapsed = time;
        // With 5 frames over 0.6 s, 0.25 s in shows frame 2.
        int index = (int) (time / duration * count);
        this.frameIndex = index < count ? index : count - 1;
    }

    public int currentFrame() {
        return this.frameIndex;
    }

    /** Back to the first frame. */
    public void restart() {
        this.elapsed = 0.0F;
        this.frameIndex = 0;
    }

    /** Forgets the frames. */
    public void reset() {
        this.frameCount = 0;
        this.frameDuration = 0.0F;
        this.elapsed = 0.0F;
        this.frameIndex = 0;
    }
}
