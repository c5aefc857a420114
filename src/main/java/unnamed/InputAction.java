package unnamed;

/**
 * A queued input action of one kind; of the actions queued in one batch only the first of each
 * kind is applied.
 */
public abstract class InputAction {
    public final ActionKind kind;

    public InputAction(ActionKind kind) {
        this.kind = kind;
    }

    public abstract void apply(Localizer localizer);
}
