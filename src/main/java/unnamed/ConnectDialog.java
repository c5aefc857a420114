/*
 * Builds a non-draggable dialog with host and port input fields and connect and cancel buttons.
 * Its size is taken from the background drawable's minimum size. Each update re-applies fixed
 * child positions after the superclass update, and detaching clears both fields.
 */
package unnamed;

public final class ConnectDialog extends DraggableWidget
{
    public final StyledButton cancelButton;
    public final StyledButton connectButton;
    public final ZeroSpacingLayout hostField;
    public final ZeroSpacingLayout portField;

    public ConnectDialog(InfoDialog context, ViewModelPair value)
    {
        super(context);
        hostField = UiFactory.createScrollPane(context, value.target);
        // Host input is limited to characters accepted by ObjectFactory(27), at most 16 of them.
        hostField.charFilter = new ObjectFactory(27);
        hostField.maxLength = 16;
        hostField.setSize(141f, 21f);
        portField = UiFactory.createScrollPaneWithStyle(context, value.target);
        portField.setSize(141f, 21f);
        connectButton = UiFactory.createWindowFromDefault(context, ButtonAction.CONNECT);
        cancelButton = UiFactory.createWindowFromDefault(context, ButtonAction.CANCEL);
        Drawable drawable = value.source;
        setBackground(drawable);
        // value.source must be a PaddedDrawable, or this cast throws ClassCastException.
        PaddedDrawable padded = (PaddedDrawable) drawable;
        setSize(padded.minWidth, padded.minHeight);
        this.allowDrag = false;
        this.canDropOnSelf = false;
        addChild(hostField);
        addChild(portField);
        addChild(connectButton);
        addChild(cancelButton);
    }

    @Override
    public void onDetached()
    {
        // Typed text is not kept once the dialog is detached.
        this.hostField.setText(null);
        this.portField.setText(null);
    }

    @Override
    public void update()
    {
        super.update();
        // Both fields sit at x 136, with host at y 107 and port at y 71. The buttons share y 26
        // and are 92 units apart.
        this.hostField.setPosition(136f, 107f);
        this.portField.setPosition(136f, 71f);
        this.connectButton.setPosition(94f, 26f);
        this.cancelButton.setPosition(186f, 26f);
    }
}
