/*
 * Plain holder that pairs an ObjectMap summary with a PlayerRecord of details. It has no
 * behaviour.
 */
package unnamed;

public final class ProfileBundle {

    public ObjectMap summary;
    public PlayerRecord details;
}
