/*
 * Immutable pair of ints with two shared constants, (2, 0) and (3, 3), compared field by field.
 */
package unnamed;

import j$.util.Objects;

public final class IntPair13 {
    
    public static final IntPair13 SMALL_PAIR =
            new IntPair13( 2, 0 );
    public static final IntPair13 LARGE_PAIR =
            new IntPair13( 3, 3 );
    
    public final int first;
    
    public final int second;
    
    public IntPair13(
            final int v1,
            final int v2) {
        this.first = v1;
        this.second = v2;
    }
    
    @Override
    public boolean equals(
            final Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        final IntPair13 other = (IntPair13) obj;
        if (!(this.first == other.first)) return false;
        if (!(this.second == other.second)) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // first goes through HashHelper.hash before the two are combined. Both inputs depend only
        // on the fields, so equal pairs still hash alike.
        return Objects.hash(
                HashHelper.hash(this.first),
                this.second
                           );
    }
    
}
