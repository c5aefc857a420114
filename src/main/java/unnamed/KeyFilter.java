package unnamed;

/**
 * Key callbacks picked by kind. 0: the key event stops here, so Enter in a multi-line text area
 * reaches no listener above it (the dialog's default button is not pressed).
 */
public final class KeyFilter implements Handler2 {
    public final int kind;

    public KeyFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object event) {
        switch (this.kind) {
            case 0:
                ((ChatEvent) event).release();
                return;
            default:
                throw new IllegalArgumentException("KeyFilter kind " + this.kind);
        }
    }
}
