package unnamed;

/**
 * A code that goes on the wire as its value.
 */
public final class CodeValue {
    public final int value;

    public CodeValue(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o != null && CodeValue.class == o.getClass() && this.value == ((CodeValue) o).value);
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
