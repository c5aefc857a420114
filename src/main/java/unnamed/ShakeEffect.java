/*
 * Screen shake that moves the owner's input router offset on each update by blending between
 * random sample offsets, and zeroes it on reset or clear. A higher intensity raises both the peak
 * offset and the number of samples.
 */
package unnamed;

public final class ShakeEffect extends FrameAnimator {
    public final GameScreen3 owner;
    public final float[] waveTable;

    public ShakeEffect(int intensity, GameScreen3 owner) {
        this.owner = owner;
        // For intensity 2, the peak is 18 and there are 16 samples, giving a duration of 1.92.
        int peak = 10 + intensity * 4;
        int samples = 10 + intensity * 3;
        this.frameCount = samples;
        this.frameDuration = samples * 0.12F;
        // Indices 0 and samples are never filled and stay 0, so the shake starts and ends at rest.
        this.waveTable = new float[samples + 1];

        for (int i = 1; i < samples; ++i) {
            // Random sign, -1 or 1
            int sign = (int) MathUtils.random.nextLong() >> 31 | 1;
            // The magnitude is between 0 and peak inclusive.
            this.waveTable[i] = MathUtils.random(peak) * sign;
        }

    }

    @Override
    public final void clearOffset() {
        this.owner.inputRouter.offset = 0;
    }

    @Override
    public final void onEnter() {
        super.onEnter();
        MathUtil.applyIndex(this.owner.game, 22);
    }

    @Override
    public final void update(float delta) {
        super.update(delta);
        int step = this.currentFrame();
        float beat = this.frameCount;
        // How far elapsed has moved past the start of the current step, scaled by frameCount; it
        // weights the blend from a toward b.
        float stepPosition = (this.elapsed() - step / beat) * beat;
        float a = this.waveTable[step];
        // currentFrame must stay below frameCount so that step + 1 is within the table.
        float b = this.waveTable[step + 1];
        int value = (int) MathUtil.scaleAndOffset(b, a, stepPosition, a);
        this.owner.inputRouter.offset = value;
    }

    @Override
    public final void reset() {
        super.reset();
        this.owner.inputRouter.offset = 0;
    }
}
