/*
 * An immutable holder for one int, set by the constructor.
 */
package unnamed;

public final class IntHolder {
    public final int value;

    public IntHolder(final int v) {
        this.value = v;
    }
}
