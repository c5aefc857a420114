/*
 * Base for actions bound to an actor and a target. The target defaults to the actor, and detaching
 * the actor hands a pooled action back to its pool.
 */
package unnamed;

public abstract class BaseAction implements Resettable {
    public Actor actor;
    public Actor target;
    public ObjectPool pool;

    public void setActor(Actor newActor) {
        this.actor = newActor;
        // Fills the target only when none is set, so an explicit target survives a later setActor.
        if (target == null) setTarget(newActor);
        if (newActor == null && pool != null) {
            pool.free(this);
            // Clearing pool after free makes a second null detach do nothing.
            pool = null;
        }
    }

    public void setTarget(Actor newTarget) {
        this.target = newTarget;
    }

    public abstract boolean act(float delta);

    public void clearState() {
    }

    @Override // Resettable
    public void reset() {
        this.actor = null;
        this.target = null;
        this.pool = null;
        clearState();
    }

    @Override
    public String toString() {
        String name = getClass().getName();
        int dotIndex = name.lastIndexOf('.');
        if (dotIndex != -1) name = name.substring(dotIndex + 1);
        // Strips a trailing "Action", so a class named MoveAction prints as Move.
        return name.endsWith("Action") ? name.substring(0, name.length() - 6) : name;
    }
}
