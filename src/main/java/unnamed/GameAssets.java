/*
 * Mutable holder for loaded assets, with no behavior of its own.
 */
package unnamed;

public final class GameAssets {
    public PaddedDrawable account;
    public SpriteSet character;
    public PlayerRecord inventory;
    public PlayerRecord hat;
    public SkinStyle hair;
    public ObjectMap settings;
}
