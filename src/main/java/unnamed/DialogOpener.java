package unnamed;

/**
 * Opens dialogs on the stage of its screen.
 */
public final class DialogOpener {
    public final AbstractScreen screen;

    public DialogOpener(AbstractScreen screen) {
        this.screen = screen;
    }
}
