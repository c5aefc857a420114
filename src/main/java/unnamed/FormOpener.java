package unnamed;

/**
 * Opens a form of its screen in a pane of the owner's window.
 */
public final class FormOpener {
    public final AbstractScreen screen;
    public final DraggableWidget owner;

    public FormOpener(AbstractScreen screen, DraggableWidget owner) {
        this.screen = screen;
        this.owner = owner;
    }
}
