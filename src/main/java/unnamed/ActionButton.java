package unnamed;

/**
 * Click listener of a dialog's action button: each click is handed to the handler.
 */
public final class ActionButton extends ClickHandler {
    public final Handler2 handler;

    public ActionButton(Handler2 handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(ChatEvent event, float x, float y) {
        this.handler.accept(event);
    }
}
