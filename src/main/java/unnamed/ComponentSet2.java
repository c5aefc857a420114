/*
 * Plain holder grouping four public, mutable components for callers to fill.
 */
package unnamed;

public final class ComponentSet2 {
    public ConfigBundle2 primary;
    public Pair secondary;
    public SlotBinding tertiary;
    public Drawable quaternary;
}
