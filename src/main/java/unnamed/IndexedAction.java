package unnamed;

import java.util.function.Consumer;

/**
 * Stream actions picked by kind. 3: each element (a TileEntry) is added to the target, the match's
 * item scheduler, in stream order.
 */
public final class IndexedAction implements Consumer {
    public final int kind;
    public final Object target;

    public IndexedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object element) {
        switch (this.kind) {
            case 3:
                ((ArrayIterable) this.target).add((TileEntry) element);
                return;
            default:
                throw new IllegalArgumentException("IndexedAction kind " + this.kind);
        }
    }
}
