package unnamed;

/**
 * The looks of a SelectionScreen: the label style of its page headers.
 */
public final class SelectionScreenStyle {
    public PlayerRecord label;
}
