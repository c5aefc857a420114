/*
 * Mutable holder of one int, equal to any other IntWrapper with the same value. Its hash mixes in
 * IntWrapper.class.hashCode(), an identity hash, so hash values are stable only within one run.
 */
package unnamed;

import j$.util.Objects;

public final class IntWrapper implements Valued {
    
    public int value;
    
    public IntWrapper() {
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        IntWrapper other = (IntWrapper) obj;
        Integer v1 = Integer.valueOf(value);
        
        return v1.equals(other.value);
    }
    
    @Override
    public int hashCode() {
        return Objects.hash(
                value,
                IntWrapper.class.hashCode()
                           );
    }
    
}
