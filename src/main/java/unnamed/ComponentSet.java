/*
 * Plain holder grouping a Drawable, a SpriteSet and a PlayerRecord, with no logic.
 */
package unnamed;

public final class ComponentSet {
    public Drawable renderer;
    public SpriteSet layout;
    public PlayerRecord sceneNode;
}
