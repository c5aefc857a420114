package unnamed;

/**
 * Tells the player which account fields are still missing: a title naming them and an OK button
 * that closes the window.
 */
public final class AccountMissingFieldsDialog extends DraggableWidget implements Handler2 {
    public final DialogWindow title;
    public final StyledButton okButton;

    public AccountMissingFieldsDialog(AbstractScreen owner) {
        super(owner);
        this.title = new DialogWindow(null, owner.uiRoot);
        this.title.setWrap(true);
        this.okButton = UiFactory.createWindowFromDefault(owner, ButtonAction.OK);
        this.okButton.addListener(new ActionHandler5(1, this));
        StyleParams cell = this.add(this.title);
        cell.pad(10.0F, 10.0F, 10.0F, 10.0F);
        this.row();
        this.add(this.okButton);
    }

    public final void setTitle2(String text) {
        this.title.setText(text);
        this.setSize(this.getRatio(), this.getLevel());
    }

    /** OK closes the window. */
    @Override
    public final void accept(Object event) {
        this.hide();
    }
}
