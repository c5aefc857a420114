/*
 * Holds shared view objects in public fields; only lock is created up front and cannot be
 * replaced.
 */
package unnamed;

public final class ServiceHolder {

    public final ObjectMap lock = new ObjectMap();
    public TextureRegionDrawable pageStore;
    public PlayerRecord renderer;
    public ActorHolder session;
    public DrawStyle loader;
}
