package unnamed;

/**
 * Declares no members of its own beyond those of ItemState.
 */
public abstract class AbstractItemState extends ItemState {
}
