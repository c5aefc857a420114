package unnamed;

/**
 * A signed difference between two values.
 */
public final class Delta {
    public final int value;

    public Delta(int value) {
        this.value = value;
    }
}
