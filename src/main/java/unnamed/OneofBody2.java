package unnamed;

/**
 * Body of a CaseRecord whose code's second value is 2: only the number of bytes its text took is
 * kept.
 */
public final class OneofBody2 implements Keyed2 {
    public int length;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || OneofBody2.class != o.getClass()) return false;
        return this.length == ((OneofBody2) o).length;
    }

    @Override
    public final int hashCode() {
        return this.length * 31 + OneofBody2.class.hashCode();
    }
}
