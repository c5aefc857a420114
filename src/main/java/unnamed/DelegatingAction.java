/*
 * Base for actions that wrap one child action and pass actor, target and state clearing on to it
 * before handling their own part. Subclasses supply the per-frame work in actImpl.
 */
package unnamed;

public abstract class DelegatingAction extends BaseAction {
    public BaseAction child;

    public abstract boolean actImpl(float delta);

    @Override
    public final boolean act (float delta) {
        // pool is cleared while actImpl runs and restored afterwards, even if actImpl throws.
        var pm = pool;
        pool = null;
        try {
            return actImpl(delta);
        } finally {
            pool = pm;
        }
    }

    @Override
    public void clearState() {
        final var action = child;
        if (action != null) {
            action.clearState();
        }
    }

    @Override
    public final void setActor(Actor actor) {
        BaseAction action = child;
        if (action != null) {
            action.setActor(actor);
        }
        super.setActor(actor);
    }

    @Override
    public void setTarget (Actor newTarget) {
        BaseAction action = child;
        if (action != null) {
            action.setTarget(newTarget);
        }
        target = newTarget;
    }

    @Override
    public final void reset() {
        super.reset();
        // reset drops only the child reference; the child action itself is not reset here.
        child = null;
    }

    @Override
    public final String toString() {
        return super.toString()+(child == null ? "" : "("+child+")");
    }
}
