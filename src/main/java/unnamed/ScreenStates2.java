package unnamed;

/**
 * Asks the player for a name: a prompt, a text field, and OK and Cancel. OK hands the typed text
 * to onConfirm and closes the window; Cancel only closes it.
 */
public final class ScreenStates2 extends DraggableWidget implements Handler2 {
    public final DialogWindow promptLabel;
    public final ZeroSpacingLayout input;
    public final StyledButton okButton;
    public final StyledButton cancelButton;
    /** Gets the typed text when OK is pressed. */
    public Handler2 onConfirm;

    public ScreenStates2(AbstractScreen owner) {
        super(owner);
        this.promptLabel = new DialogWindow(null, owner.uiRoot);
        this.input = UiFactory.createScrollPane(owner, (DrawStyle) owner.uiRoot.h(DrawStyle.class, "default"));
        this.okButton = UiFactory.createWindowFromDefault(owner, ButtonAction.OK);
        this.okButton.addListener(new ActionHandler5(1, this));
        this.cancelButton = UiFactory.createWindowWithHandler(owner, ButtonAction.CANCEL, this);
        StyleParams cell = this.add(this.promptLabel);
        cell.pad(10.0F, 10.0F, 10.0F, 10.0F);
        this.row();
        this.add(this.input);
        this.row();
        BaseScreen buttons = new BaseScreen();
        buttons.add(this.okButton);
        buttons.add(this.cancelButton);
        this.add(buttons);
    }

    public final void setPrompt(ClientMessage prompt) {
        this.promptLabel.setText(this.owner.getLocale().translate(prompt));
    }

    /** Shows the window on the stage's root with an empty field that has the keyboard focus. */
    public final void show(Bounds stage) {
        this.input.setText(null);
        this.setSize(this.getRatio(), this.getLevel());
        this.attachToTarget(stage);
        stage.setKeyboardFocus(this.input);
    }

    /** OK was pressed: the text goes to onConfirm, then the window closes. */
    @Override
    public final void accept(Object event) {
        Handler2 onConfirm = this.onConfirm;
        this.onConfirm = null;
        String text = this.input.content;
        this.hide();
        if (onConfirm != null && text != null && !text.isEmpty()) {
            onConfirm.accept(text);
        }
    }
}
