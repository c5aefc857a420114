package unnamed;

/**
 * The tooltip line of the hud: shown while it has a text, hidden when the text is null.
 */
public final class TooltipLabel extends DialogWindow {
    public TooltipLabel(PlayerRecord style) {
        super(null, style);
        this.visible = false;
    }

    public final void setText(String text) {
        super.setText(text);
        this.visible = text != null;
        this.setSize(this.getRatio(), this.getLevel());
    }
}
