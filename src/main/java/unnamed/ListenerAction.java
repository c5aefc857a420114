/*
 * Wraps an actor target that may be set only while none is held; acting always reports false and
 * clearing state does nothing.
 */
package unnamed;

public abstract class ListenerAction<T extends ResettableState> extends BaseAction {

    @Override
    public final void setTarget(Actor target) {
        // Any call made while a target is held throws, whatever the argument, so the target is
        // effectively assigned once. A new target has assign(null) called on it right away.
        if (this.target != null) {
            throw new IllegalArgumentException("listener cannot be null.");
        }

        this.target = target;
        if (target != null) {
            target.assign(null);
        }
    }

    @Override
    public final boolean act(float f) {
        return false;
    }

    @Override
    public final void clearState() {
    }
}
