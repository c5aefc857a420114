package unnamed;

/**
 * Skin style kept under "default": the source part that the menu button bundle (Bundle.avatar),
 * the account panel binding (SlotBinding.source) and the info panel bundle (ConfigBundle2.header)
 * share, and the source an opened book is shown with. Its source supplies the picture shown
 * beside a form (a Drawable); the account form takes it once, when it is built.
 */
public final class ListPair {
    public Supplier source;
}
