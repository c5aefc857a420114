package unnamed;

/**
 * Fades the alpha of a color, the target's own unless one was set, from its value at start to end.
 */
public class OpacityAction extends Tween {
    public float start;
    public float end;
    public Color color;

    @Override
    public final void start() {
        if (this.color == null) {
            this.color = this.target.color;
        }
        this.start = this.color.alpha;
    }

    @Override
    public final void apply(float percent) {
        if (percent == 0.0F) {
            this.color.alpha = this.start;
        } else if (percent == 1.0F) {
            this.color.alpha = this.end;
        } else {
            this.color.alpha = this.start + (this.end - this.start) * percent;
        }
    }

    @Override
    public final void reset() {
        super.reset();
        this.color = null;
    }
}
