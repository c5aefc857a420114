package unnamed;

import j$.util.Objects;

/**
 * Type byte of a record. The known types 1 and 2 are the shared ONE and TWO (kind 0); any other
 * byte is kept as an unknown type (kind 1) with its raw value.
 */
public final class DashName {
    public static final DashName ONE = new DashName(0, 1);
    public static final DashName TWO = new DashName(0, 2);

    public final int kind;
    public final int value;

    public DashName(int kind, int value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DashName other = (DashName) o;
        return kind == other.kind && value == other.value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, value);
    }
}
