package unnamed;

/**
 * Moves its actor by a fixed amount over the action's duration, each step by the part of the
 * amount that the elapsed fraction adds.
 */
public class PooledMoveAction extends Tween {
    public float amountX;
    public float amountY;
    public float lastPercent;

    @Override
    public void start() {
        this.lastPercent = 0.0F;
    }

    @Override
    public final void apply(float percent) {
        float step = percent - this.lastPercent;
        this.target.moveBy(this.amountX * step, this.amountY * step);
        this.lastPercent = percent;
    }
}
