package unnamed;

import j$.util.Objects;

/**
 * Trailer of a control packet: one value, sent as a 32-bit integer.
 */
public final class ControlFooter {
    public int value;

    /** Builds the footer for a value read from the wire. */
    public static ControlFooter read(int value) {
        ControlFooter footer = new ControlFooter();
        footer.value = value;
        return footer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return value == ((ControlFooter) o).value;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value);
    }
}
