package unnamed;

import j$.util.Objects;

/**
 * The kind of an EncodedRecord: code is the value on the wire. Codes 1 and 2 are the shared
 * constants ONE and TWO; any other code gets its own instance with ordinal 1.
 */
public final class RecordKind {
    public static final RecordKind ONE = new RecordKind(2, 1);
    public static final RecordKind TWO = new RecordKind(3, 2);
    /**
     * The kind after which NetworkSyncHandler drops the record's target (extraA) from the world.
     * A guess: no reader names codes, code 2 is taken as the one that ends the target.
     */
    public static final RecordKind REMOVED = TWO;

    public final int ordinal;
    public final int code;

    public RecordKind(int ordinal, int code) {
        this.ordinal = ordinal;
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || RecordKind.class != other.getClass()) {
            return false;
        }
        RecordKind that = (RecordKind) other;
        return this.ordinal == that.ordinal && this.code == that.code;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.ordinal, this.code);
    }
}
