package unnamed;

import java.util.function.Predicate;

/**
 * Stream filters over a selection. Kind 0 keeps the entry equal to the first value of a player
 * state update.
 */
public final class SelectionFilter implements Predicate {
    public final int kind;
    public final Object data;

    public SelectionFilter(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final boolean test(Object entry) {
        switch (this.kind) {
            case 0: {
                IntPairMessage3 update = (IntPairMessage3) this.data;
                return entry != null && entry.equals(update.firstValue);
            }
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
