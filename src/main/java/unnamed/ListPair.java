package unnamed;

/**
 * Skin style kept under "default": the source part that the menu button bundle (Bundle.sourceSlot),
 * the account panel binding (SlotBinding.source) and the info panel bundle (ConfigBundle2.header)
 * share, and the source an opened book is shown with. The files read none of its parts directly.
 */
public final class ListPair {
}
