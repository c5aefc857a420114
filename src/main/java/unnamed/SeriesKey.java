/*
 * Key compared by an int index and a nullable Integer label, with hashCode built from the same two
 * fields.
 */
package unnamed;

import j$.util.Objects;

public final class SeriesKey implements Keyed2 {

    public Integer label;
    public int index;

    @Override
    public boolean equals(Object listener) {
        if (this == listener) return true;
        if (null == listener || getClass() != listener.getClass()) return false;
        SeriesKey other = (SeriesKey) listener;

        if (!Integer.valueOf(this.index).equals(other.index)) {
            return false;
        }
        // Objects.equals lets two null labels match.
        if (!Objects.equals(this.label, other.label)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.index, this.label);
    }

}
