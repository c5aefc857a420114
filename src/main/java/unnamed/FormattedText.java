package unnamed;

/**
 * Text waiting to be put into a text field, with the cursor position it leaves.
 */
public final class FormattedText {
    public final String text;
    public final int cursor;

    public FormattedText(String text, int cursor) {
        this.text = text;
        this.cursor = cursor;
    }
}
