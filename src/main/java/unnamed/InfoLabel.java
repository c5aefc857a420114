package unnamed;

/**
 * A wrapped information text in a form.
 */
public final class InfoLabel extends DialogWindow {
    public InfoLabel(PlayerRecord style) {
        super(null, style);
        this.setWrap(true);
    }

    public final void setInfo(String text) {
        this.setText(text);
    }
}
