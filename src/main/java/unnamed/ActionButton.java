package unnamed;

/**
 * Listener of a dialog's action button: a click (change event) of the button is handed to the
 * handler, and the event counts as handled.
 */
public final class ActionButton implements ItemFilter {
    public final Handler2 handler;

    public ActionButton(Handler2 handler) {
        this.handler = handler;
    }

    @Override
    public boolean accepts(ResettableState state) {
        if (!(state instanceof Event)) return false;
        this.handler.accept(state);
        return true;
    }
}
