/*
 * Holds a set of public settings and attaches drag listeners to actors, keeping each listener in a
 * map keyed by the handler it was made for.
 */
package unnamed;

public final class ComponentHost {
    public boolean dirty;
    public final float radius;
    public final boolean interactive;
    public final boolean solid;
    public float velocityX;
    public float velocityY;
    public boolean visible;
    public long timestamp;
    public int lifetime;
    public int frameIndex;
    
    public Actor scene;
    public DataStore parent;
    public DragAndDropTarget transform;
    public final Array2 children;
    public final ObjectMap listeners;

    /**
     * Static, so one instance is shared by every ComponentHost.
     */
    public static final FloatPoint sharedPool = new FloatPoint();

    /**
     * Defaults are lifetime 250, frameIndex -1 and radius 8; attach uses radius as the drag
     * threshold.
     */
    public ComponentHost() {
        this.children = new Array2(8, true);
        this.listeners = new ObjectMap(8);
        this.lifetime = 250;
        this.velocityX = this.velocityY = 0;
        this.frameIndex = -1;
        interactive = solid = true;
        radius = 8;
    }

    public void attach(final ActorHandler inputValue) {
        final DragHandler listener = new DragHandler(this, inputValue);
        listener.dragThreshold = radius;
        Actor actor = ((Actor) inputValue.actor);
        actor.addListener(listener);
        // A second attach with the same handler replaces that handler's map entry.
        listeners.put(inputValue, listener);
    }

    // The name some callers use for attach.
    public void add(final ActorHandler inputValue) {
        attach(inputValue);
    }
}
