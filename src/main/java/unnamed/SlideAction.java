package unnamed;

/**
 * Slides its actor up by distance over the action's duration, each step by the part of the
 * distance that the elapsed fraction adds.
 */
public class SlideAction extends Tween {
    public float distance;
    public float lastPercent;

    @Override
    public final void start() {
        this.lastPercent = 0.0F;
    }

    @Override
    public final void apply(float percent) {
        float step = percent - this.lastPercent;
        this.target.moveBy(0.0F, this.distance * step);
        this.lastPercent = percent;
    }
}
