/*
 * Event handler for an AmountDialog, with mode choosing the action. Mode 0 copies the slider value
 * into the text field and puts the cursor at the end. Mode 1 cancels the event while the field is
 * empty. Any other mode hands the slider amount to the dialog's listener.
 */
package unnamed;

public final class SelectionHandler2 implements Handler2 {
    public final AmountDialog owner;

    public final int mode;

    public SelectionHandler2(AmountDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void accept(Object node) {
        // node must be a UiEvent, or this throws ClassCastException.
        UiEvent event = (UiEvent) node;
        switch (this.mode) {
            case 0: {
                TextInputWidget field = this.owner.valueField;
                // The cast truncates toward zero, so a slider at 3.7 shows "3".
                field.setText(String.valueOf((int) this.owner.slider.value));
                field.setCursorPosition(field.content.length());
                return;
            }
            case 1:
                if (this.owner.valueField.content.isEmpty()) {
                    event.cancel();
                }
                return;
            default: {
                AmountDialog owner = this.owner;
                // Same truncation as mode 0, so the listener gets the number the field displays.
                int amount = (int) owner.slider.value;
                owner.listener.accept(amount);
            }
        }
    }
}
