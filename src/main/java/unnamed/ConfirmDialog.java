/*
 * Draggable dialog with four text fields and OK and Cancel buttons, styled by the "default"
 * ConfirmDialogStyle. The constructor builds the children and sizes the dialog to its background's
 * minimum size. update places the children at fixed coordinates, and attachTo gives the first
 * field keyboard focus. onDetached empties all four fields, so the dialog opens blank the next
 * time.
 */
package unnamed;

public final class ConfirmDialog extends DraggableWidget {
    public final ZeroSpacingLayout row1, row2, row3, row4;

    public ConfirmDialog(InfoDialog p) {
        super(p);

        ConfirmDialogStyle l = (ConfirmDialogStyle) p.uiRoot.get(ConfirmDialogStyle.class, "default");

        ZeroSpacingLayout row = UiFactory.createTextField(p, l.fieldStyle);
        // Only the first field gets a character filter and a 16-character limit (0x10). The other
        // three come from createInputField with no limits set here.
        row.charFilter = new ObjectFactory(27);
        row.maxLength = 0x10;

        this.row1 = row;
        this.row1.setSize(131, 19);

        this.row2 = UiFactory.createInputField(p, l.fieldStyle);
        this.row2.setSize(131, 19);

        this.row3 = UiFactory.createInputField(p, l.fieldStyle);
        this.row3.setSize(131, 19);

        this.row4 = UiFactory.createInputField(p, l.fieldStyle);
        this.row4.setSize(131, 19);

        okButton = UiFactory.createButton(p, ButtonAction.OK);

        cancelButton = UiFactory.createCloseButton(p, ButtonAction.CANCEL, this);

        this.setBackground(l.background);
        // The cast assumes the style background is a PaddedDrawable; its minimum size becomes the
        // dialog size.
        PaddedDrawable drawable = (PaddedDrawable) l.background;
        this.setSize(drawable.minWidth, drawable.minHeight);

        this.addChild(row1);
        this.addChild(row2);
        this.addChild(row3);
        this.addChild(row4);
        this.addChild(okButton);
        this.addChild(cancelButton);
    }

    @Override
    public final void update() {
        super.update();

        // The fields stack downward at x 206, 30 pixels apart: 161, 131, 101, and the fourth at
        // 71.
        int y = 0xA1;
        row1.setPosition(0xCE, y);
        row2.setPosition(0xCE, y -= 30);
        row3.setPosition(0xCE, y - 0x1E);

        this.row4.setPosition(0xce, 0x47);

        // OK sits at x 157 and Cancel at x 250, both at y 16.
        this.okButton.setPosition(0x9d, 0x10);

        this.cancelButton.setPosition(0xfa, 0x10);
    }

    @Override
    public final void onDetached() {
        row1.setText(null);
        row2.setText(null);
        row3.setText(null);
        row4.setText(null);
    }

    @Override
    public final void attachTo(NodeGroup group) {
        super.attachTo(group);

        final Bounds a = this.stage;

        // stage is null when the dialog is not on a stage yet; focus is skipped then.
        if (a != null) {
            a.setKeyboardFocus(row1);
        }
    }

    public final StyledButton okButton, cancelButton;

    // The name some callers use for hide: once the change went through, the dialog closes (and
    // onDetached empties its fields).
    public final void refreshView() {
        hide();
    }
}
