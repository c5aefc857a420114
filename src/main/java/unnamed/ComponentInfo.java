/*
 * Plain holder grouping a Drawable, a PlayerRecord and a Color, with no behaviour.
 */
package unnamed;

public final class ComponentInfo {
    public Drawable renderer;
    public PlayerRecord layer;
    public Color group;
}
