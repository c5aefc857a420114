package unnamed;

/**
 * A padding image above four keys stacked in a single column.
 */
public final class KeypadScreen extends BaseScreen {
    public final Resources owner;
    public final ImageWidget padding;
    public final DialogWindow key1;
    public final DialogWindow key2;
    public final DialogWindow key3;
    public final DialogWindow key4;

    public KeypadScreen(Resources owner) {
        // the owner has to be known before the keys are built, since they take its style
        this.owner = owner;
        this.padding = new ImageWidget(null, ViewportScaler.NONE, 0);
        this.key1 = this.createKey();
        this.key2 = this.createKey();
        this.key3 = this.createKey();
        this.key4 = this.createKey();
        // The padding cell expands and fills, so it takes the spare height and pushes the keys to
        // the bottom, with 6 units below it.
        StyleParams cell = this.add(this.padding);
        cell.expand();
        cell.fill();
        cell.padBottom(6.0F);
        // These defaults are set after the padding cell is added and before the keys. That keeps
        // fill, the top pad of 6 and the width of 106 off the padding cell.
        cell = this.defaults;
        cell.fill();
        cell.padTop = FloatConstant.of(6.0F);
        cell.setWidth(106.0F);
        cell = this.add(this.key1);
        cell.padBottom(2.0F);
        this.add(this.key2);
        this.add(this.key3);
        this.add(this.key4);
    }

    /**
     * Uses the owner's skin (its second label style), so owner must be assigned first. Each key
     * starts with the text "-".
     */
    public final DialogWindow createKey() {
        DialogWindow window = new DialogWindow("-", this.owner.skin.hat);
        window.setAlignment(8);
        return window;
    }
}
