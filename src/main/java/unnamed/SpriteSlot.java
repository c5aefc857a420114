package unnamed;

/**
 * A SlotBase with no members of its own.
 */
public final class SpriteSlot extends SlotBase {
}
