package unnamed;

import java.util.function.Consumer;

/**
 * Takes the element a stream over the router's selection found. Kind 0: the element is an index of
 * the selection list; it is sent when it is the selected one (GameEventRouter.sendIfSelected).
 */
public final class RouterConsumer implements Consumer {
    public final int kind;
    public final GameEventRouter router;

    public RouterConsumer(int kind, GameEventRouter router) {
        this.kind = kind;
        this.router = router;
    }

    @Override
    public final void accept(Object element) {
        switch (this.kind) {
            case 0:
                this.router.sendIfSelected((Integer) element);
                return;
            default:
                throw new IllegalArgumentException("RouterConsumer kind " + this.kind);
        }
    }
}
