package unnamed;

import j$.util.Objects;

/**
 * Damage type read as one byte. Code 1 is the shared TYPE_1; any other byte is kept as is with
 * code 1, so only TYPE_1 has index 1 and carries a damage value.
 */
public final class DamageType {
    public static final DamageType TYPE_1 = new DamageType(2, 1);

    public final int code;
    public final int index;

    public DamageType(int code, int index) {
        this.code = code;
        this.index = index;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        DamageType that = (DamageType) other;
        return this.code == that.code && this.index == that.index;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.code, this.index);
    }
}
