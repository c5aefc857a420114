package unnamed;

/**
 * Fades the target in over the first half of the duration and out over the second, then hides
 * it: a spell's overlay flashing once over the caster.
 */
public final class PulseEffect extends Tween {

    @Override
    public final void start() {
        this.target.visible = true;
        this.target.color.alpha = 0.0F;
    }

    @Override
    public final void apply(float percent) {
        // 0 and 1 are transparent, 0.5 opaque; 0.25 gives alpha 0.5.
        float alpha = 1.0F - Math.abs(percent * 2.0F - 1.0F);
        this.target.color.alpha = alpha;
        if (percent == 1.0F) {
            this.target.visible = false;
        }
    }
}
