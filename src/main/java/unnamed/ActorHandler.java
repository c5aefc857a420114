/*
 * Abstract base that stores an actor and a load callback. createHandle returns null and
 * applyHandle does nothing unless a subclass overrides them.
 */
package unnamed;

public abstract class ActorHandler {
    public Object actor;
    public AssetLoadedCallback callback;

    public ActorHandler(Actor actor) {
        if (actor == null) {
            throw new IllegalArgumentException("actor cannot be null.");
        }
        this.actor = actor;
    }

    public DataStore createHandle(float x, float y) { return null; }

    public void applyHandle(DataStore handle) { }

    public ActorHandler() {
    }
}
