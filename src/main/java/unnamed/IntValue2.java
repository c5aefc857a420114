/*
 * Mutable int holder compared by value. hashCode mixes in the class's identity hash, so hash
 * values can differ between runs and should not be stored.
 */
package unnamed;

import j$.util.Objects;

public final class IntValue2 implements Keyed2 {
    
    public int value;
    
    public IntValue2() {
    }
    
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        IntValue2 other = (IntValue2) obj;
        Integer i1 = Integer.valueOf(value);
        
        return i1.equals(other.value);
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(
                value,
                IntValue2.class.hashCode()
                           );
    }
    
}
