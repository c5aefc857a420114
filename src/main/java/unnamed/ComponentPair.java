/*
 * Plain holder pairing a Drawable with a PlayerRecord, with no behaviour.
 */
package unnamed;

public final class ComponentPair {
    public Drawable view;
    public PlayerRecord layer;
}
