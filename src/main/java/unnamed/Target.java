package unnamed;

/**
 * Load parameter of an effect: the resource whose layers are loaded.
 */
public final class Target extends ActorHandler {
    public final int resourceId;

    public Target(int resourceId) {
        this.resourceId = resourceId;
    }
}
