package unnamed;

/**
 * Visibility byte of the protocol: 1 hides an entity and 2 shows it. Bytes other than these come
 * back as an instance of kind 1 that keeps the raw byte in second, so it is written back as read.
 */
public final class Visibility2 {
    public static final Visibility2 ONE = new Visibility2(0, 1);
    public static final Visibility2 TWO = new Visibility2(0, 2);
    public static final Visibility2 HIDDEN = ONE;
    public static final Visibility2 VISIBLE = TWO;
    // The names UpdateHandler uses for the default of a missing byte and the value it tests for,
    // as NetworkSyncHandler does with HIDDEN and VISIBLE.
    public static final Visibility2 DEFAULT_VALUE = HIDDEN;
    public static final Visibility2 TARGET_VALUE = VISIBLE;

    /** 0 for the known values, 1 for a raw byte. */
    public final int first;
    /** The byte on the wire. */
    public final int second;

    public Visibility2(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Visibility2)) return false;
        return ((Visibility2) o).second == this.second;
    }

    @Override
    public int hashCode() {
        return this.second;
    }

    @Override
    public String toString() {
        return "Visibility2(" + this.second + ")";
    }
}
