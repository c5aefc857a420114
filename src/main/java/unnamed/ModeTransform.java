package unnamed;

/**
 * Transforms chosen by kind. Kind 2, the one InputDialog starts with, accepts whatever the rows
 * hold: it answers Boolean.TRUE, so the dialog confirms until another listener is set.
 */
public final class ModeTransform implements Transform {
    public final int kind;

    public ModeTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object in) {
        switch (this.kind) {
            case 2:
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("ModeTransform kind " + this.kind + " is not built by any caller");
        }
    }
}
