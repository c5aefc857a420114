package unnamed;

/**
 * Moves the target by amountX and amountY over the action's duration, in steps that follow the
 * elapsed fraction.
 */
public class PooledScrollAction extends DeltaTimer {
    public float amountX;
    public float amountY;

    @Override
    public final void applyDelta(float delta) {
        Actor actor = this.target;
        actor.moveBy(this.amountX * delta, this.amountY * delta);
    }

    @Override
    public void reset() {
        super.reset();
        this.amountX = 0.0F;
        this.amountY = 0.0F;
    }
}
