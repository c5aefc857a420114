/*
 * Plain holder of a name, a short array and a count, with no behavior.
 */
package unnamed;

public final class NamedShortData {
    
    public String name;
    
    public short[] data;
    public int count;
    
    public NamedShortData() {
    }
    
}
