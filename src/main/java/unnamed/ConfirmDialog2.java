/*
 * A message dialog with a title label, a wrapped body label and a row holding an OK button and, in
 * mode 2, also a cancel button. The constructor reads the "default" LinkedEntry style from the UI
 * root, builds the widgets, sizes the dialog to its background's minimum size and lays out three
 * rows. setButtonMode rebuilds the button row, and in any mode but 2 it replaces pendingView with
 * a new ObjectFactory(16). onDetached clears both texts and replaces pendingView in the same way.
 * showInfo fills the title and body from a server message, and showPrice fills only the title.
 */
package unnamed;

public final class ConfirmDialog2 extends DraggableWidget {
    public final DialogWindow titleLabel;
    public final DialogWindow inputField;
    public final StyledButton okButton;
    public final StyledButton cancelButton;
    public final LinearLayout2 panel;
    public ValueSupplier pendingView;
    public static final int NONE;

    public ConfirmDialog2(InfoDialog ui) {
        super(ui);
        LinkedEntry cfg = (LinkedEntry) ui.uiRoot.get(LinkedEntry.class, "default");
        this.titleLabel = new DialogWindow(null, cfg.owner);
        this.inputField = new DialogWindow(null, cfg.owner);
        this.inputField.setAlignment(10);
        this.inputField.setWrap(true);
        this.okButton = UiFactory.createWindowWithHandler(ui, ButtonAction.OK, this);
        this.cancelButton = UiFactory.createWindowWithHandler(ui, ButtonAction.CANCEL, this);
        LinearLayout2 buttons = new LinearLayout2();
        buttons.spacing = 2.0f;
        buttons.expandHeight = true;
        buttons.invalidate();
        this.panel = buttons;
        this.pendingView = new ObjectFactory(16);
        this.setBackground(cfg.background);
        // The cast requires the style's background to be a PaddedDrawable. Its minimum width and
        // height become the dialog's starting size.
        PaddedDrawable background = (PaddedDrawable) cfg.background;
        this.setSize(background.minWidth, background.minHeight);
        this.pad(15.0f, 18.0f, 15.0f, 18.0f);
        this.setButtonMode(1);
        this.locked = true;
        StyleParams cell = this.add(this.titleLabel);
        cell.left();
        cell.pad(10.0f, 45.0f, 15.0f, 0.0f);
        cell.row();
        StyleParams inputCell = this.add(this.inputField);
        inputCell.fillX();
        inputCell.padBottom(5.0f);
        inputCell.row();
        StyleParams panelCell = this.add(this.panel);
        panelCell.left();
        panelCell.row();
        OverlayRenderer confirmAction = new OverlayRenderer(1, this);
        // Only OK gets a click handler here; it runs before the button's own close, whose
        // onDetached replaces pendingView.
        this.okButton.listeners.insert(0, new ActionHandler5(1, confirmAction));
    }

    @Override
    public final void onDetached() {
        this.titleLabel.setText(null);
        this.inputField.setText(null);
        this.pendingView = new ObjectFactory(16);
    }

    public final void setButtonMode(int mode) {
        LinearLayout2 group = this.panel;
        // The row is emptied first, so each call rebuilds it from OK alone.
        group.clearChildren();
        group.addChild(this.okButton);
        if(mode == 2) {
            group.addChild(this.cancelButton);
        } else {
            // Every mode other than 2 resets pendingView, while mode 2 keeps the current one.
            this.pendingView = new ObjectFactory(16);
        }

    }

    /** Sizes the dialog to its content and puts it on the stage's root, centred. */
    public final void showAt(Bounds stage) {
        this.setSize(this.getRatio(), this.getLevel());
        this.attachToTarget(stage);
    }

    public final void showInfo(ServerMessage message) {
        Localizer localizer = this.owner.getLocale();
        this.titleLabel.setText(localizer.getTitle(message));
        this.inputField.setText(localizer.getMessage(message));
    }

    public final void showPrice(ServerMessage message) {
        Localizer localizer = this.owner.getLocale();
        // The body label keeps whatever text it had before, for example null after onDetached.
        this.titleLabel.setText(localizer.getTitle(message));
    }

    static {
        NONE = 0;
    }
}
