package unnamed;

/**
 * Button that shows a line of text. The label takes the style's font and colour and fills the
 * button.
 */
public class ActiveClient extends StyledButton {
    public final DialogWindow label;
    // Set when something arrives for the tab while it is not checked; cleared once it is.
    public boolean needsRedraw;

    public ActiveClient(String text, ProfileWidget style) {
        super(style);
        PlayerRecord labelStyle = new PlayerRecord();
        labelStyle.player = style.font;
        labelStyle.settings = style.model;
        label = new DialogWindow(text, labelStyle);
        label.setAlignment(1);
        StyleParams params = add(label);
        params.expand();
        params.fill();
    }
}
