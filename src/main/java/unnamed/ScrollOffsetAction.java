/*
 * Each tick moves the target actor by an offset scaled by delta, calling onMoved only when that
 * offset is nonzero.
 */
package unnamed;

public class ScrollOffsetAction extends DeltaTimer {

    @Override
    public final void applyDelta(float delta) {
        Actor actor = target;
        float xDelta = delta * 0;
        float yDelta = delta * 0;
        if (xDelta == 0.0F && yDelta == 0.0F) {
            return;
        }

        actor.x += xDelta;
        actor.y += yDelta;
        actor.onMoved();
    }
}
