package unnamed;

/**
 * A setting that steps through its options: the label shows the current option, and each click
 * moves to the next one, after the last back to the first. Changing the option fires an Event.
 */
public final class OptionSelector extends BaseScreen {
    public final AbstractScreen screen;
    public final DialogWindow label;
    public ClientMessage[] options = new ClientMessage[0];
    /** The option on show, as the settings read it. */
    public int value;

    public OptionSelector(AbstractScreen screen) {
        this.screen = screen;
        this.label = new DialogWindow(null, screen.uiRoot);
        this.add(this.label).expand();
        this.addListener(new OptionClick(this));
    }

    public final void setOptions(ClientMessage... options) {
        this.options = options;
        this.setIndex(0);
    }

    public final void setIndex(int index) {
        this.value = index;
        ClientMessage[] options = this.options;
        this.label.setText(options.length == 0 ? null : this.screen.getLocale().translate(options[index]));
    }

    // The names some callers use for setIndex.
    public final void setValue(int index) {
        this.setIndex(index);
    }

    public final void setChecked(int index) {
        this.setIndex(index);
    }

    /** Moves to the next option; a cancelled change event keeps the old one. */
    public final void next() {
        int length = this.options.length;
        if (length == 0) return;
        int old = this.value;
        this.setIndex((old + 1) % length);
        Event event = (Event) Actor.pool.obtain(Event.class);
        if (this.fire(event)) {
            this.setIndex(old);
        }
        Actor.pool.free(event);
    }
}
