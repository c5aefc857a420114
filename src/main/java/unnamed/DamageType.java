package unnamed;

/**
 * Damage type read as one byte. Code 1 is the shared TYPE_1; any other code is a new instance
 * whose index is that code, so only TYPE_1 has index 1.
 */
public final class DamageType {
    public static final DamageType TYPE_1 = new DamageType(0, 1);

    /** 0 for the known type, 1 for a code read as is. */
    public final int kind;
    public final int index;

    public DamageType(int kind, int index) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DamageType)) return false;
        return this.index == ((DamageType) o).index;
    }

    @Override
    public final int hashCode() {
        return this.index;
    }

    @Override
    public final String toString() {
        return "DamageType(" + this.index + ")";
    }
}
