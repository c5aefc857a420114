package unnamed;

/**
 * Body of a CaseRecord whose code's second value is 5: only the number of bytes its text took is
 * kept.
 */
public final class OneofBody5 implements Keyed2 {
    public int length;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || OneofBody5.class != o.getClass()) return false;
        return this.length == ((OneofBody5) o).length;
    }

    @Override
    public final int hashCode() {
        return this.length * 31 + OneofBody5.class.hashCode();
    }
}
