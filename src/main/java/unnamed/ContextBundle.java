/*
 * Groups a drawable, a player record and a data store in one mutable holder.
 */
package unnamed;

public final class ContextBundle {
    public Drawable context;
    public PlayerRecord window;
    public DataStore layer;
}
