package unnamed;

/**
 * Look shared by window styles: the text style of the labels and the skin's icons.
 */
public class StateBase {
    public PlayerRecord labelStyle;
    public SkinStyle icons;
}
