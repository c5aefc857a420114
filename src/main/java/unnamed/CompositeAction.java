/*
 * Groups child actions so they run together, and counts as finished only when every child that has
 * an actor has finished. setActor, addChild and clearState pass the actor and the reset down to
 * the children.
 */
package unnamed;

public class CompositeAction extends BaseAction {
    public final Array2 children = new Array2(4, true);
    public boolean finished;

    // Runs every child; true once all of them have finished.
    @Override
    public boolean act(float delta) {
        // Once finished is set, later calls return at once without running any child, until
        // clearState clears the flag.
        if (finished) return true;
        final ObjectPool pool = this.pool;
        // The pool field is cleared while the children run and put back in finally, even if a
        // child throws.
        this.pool = null;
        try {
            finished = true;
            Array2 children = this.children;
            for (int i = 0, n = children.size; i < n && actor != null; i++) {
                BaseAction action = (BaseAction) children.get(i);
                // A child with no actor is skipped and does not hold back finishing.
                if (action.actor != null && !action.act(delta)) finished = false;
                // A child's act can clear this action's actor; the loop then stops and the action
                // reports itself done.
                if (actor == null) return true;
            }
            return finished;
        } finally {
            this.pool = pool;
        }
    }

    @Override
    public final void reset() {
        super.reset();
        children.clear();
    }

    @Override
    public void clearState() {
        finished = false;

        Array2 children = this.children;
        for (int i = 0, n = children.size; i < n; i++)
            ((BaseAction) children.get(i)).clearState();
    }

    @Override
    public final void setActor(Actor actor) {
        Array2 children = this.children;
        for (int i = 0, n = children.size; i < n; i++)
            ((BaseAction) children.get(i)).setActor(actor);
        super.setActor(actor);
    }

    public final void addChild(BaseAction action) {
        // If an actor is already set, the new child is bound to it at once; otherwise setActor
        // binds it later.
        children.add(action);
        if (actor != null)
            action.setActor(actor);
    }

    @Override
    public final String toString() {
        StringBuilder buffer = new StringBuilder(64);
        buffer.append(super.toString());
        buffer.append('(');
        Array2 children = this.children;
        for (int i = 0, n = children.size; i < n; i++) {
            if (i > 0)
                buffer.append(", ");
            buffer.append(children.get(i));
        }
        buffer.append(')');
        return buffer.toString();
    }

    // The name some callers use for addChild.
    public final void add(BaseAction action) {
        addChild(action);
    }
}
