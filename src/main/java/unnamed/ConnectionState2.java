/*
 * Plain holder grouping four public references, with no behavior.
 */
package unnamed;

public final class ConnectionState2 {

    public SpriteSet settings;
    public Drawable session;
    public SkinStyle credentials;
    public PlayerRecord handler;

}
