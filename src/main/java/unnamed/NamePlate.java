package unnamed;

/**
 * The name (and guild tag) shown over a character; relayout after the text changed.
 */
public final class NamePlate extends BaseScreen {
    public final DialogWindow label;

    public NamePlate(PlayerRecord style) {
        this.label = new DialogWindow(null, style);
        this.add(this.label);
    }
}
