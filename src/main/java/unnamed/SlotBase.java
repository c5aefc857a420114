package unnamed;

/**
 * Common base of the slot kinds; SpriteSlot adds nothing to it.
 */
public abstract class SlotBase {
}
