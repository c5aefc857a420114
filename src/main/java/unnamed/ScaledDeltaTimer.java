/*
 * The scale factor is zero, so any finite time returns early and leaves target unmoved.
 */
package unnamed;

public class ScaledDeltaTimer extends DeltaTimer {
    @Override
    public final void applyDelta(float time) {
        float scaled = time * 0.0f;
        target.getClass();
        if (scaled == 0.0f && scaled == 0.0f) {
            return;
        }
        this.target.x += scaled;
        this.target.y += scaled;
    }
}
