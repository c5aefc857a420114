package unnamed;

import j$.util.Objects;

/**
 * The kind of a variant record, sent as its code. The known codes 1 to 6 have constants whose
 * kind is code + 1; a record with any other code gets kind 1. Compare with equals, never with ==.
 */
public final class VariantKind {
    public static final VariantKind VALUE_1 = new VariantKind(2, 1);
    public static final VariantKind VALUE_2 = new VariantKind(3, 2);
    public static final VariantKind VALUE_3 = new VariantKind(4, 3);
    public static final VariantKind VALUE_4 = new VariantKind(5, 4);
    public static final VariantKind VALUE_5 = new VariantKind(6, 5);
    public static final VariantKind VALUE_6 = new VariantKind(7, 6);

    public final int kind;
    public final int code;

    public VariantKind(int kind, int code) {
        this.kind = kind;
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || VariantKind.class != o.getClass()) {
            return false;
        }
        VariantKind other = (VariantKind) o;
        return this.kind == other.kind && this.code == other.code;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.kind), Integer.valueOf(this.code));
    }
}
