/*
 * A plain holder for a level range and two item arrays, with no behaviour.
 */
package unnamed;

public final class RangeRecord {
    
    public int minLevel;
    public int maxLevel;
    public Array2 lowerItems;
    public Array2 upperItems;

}
