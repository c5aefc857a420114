package unnamed;

/**
 * Click handler of a confirm dialog's OK button (kind 1, the only kind built): runs the action the
 * dialog was shown for. The button's own handler closes the dialog after it.
 */
public final class OverlayRenderer implements Handler2 {
    public final int kind;
    public final ConfirmDialog2 dialog;

    public OverlayRenderer(int kind, ConfirmDialog2 dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object msg) {
        this.dialog.pendingView.get();
    }
}
