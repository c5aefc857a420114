package unnamed;

/**
 * The spell bar: 32 slot keys, and the slot held under each key.
 */
public final class SpellBar {
    /** Stands for any slot id outside the bar. */
    public static final SpellSlot EMPTY = new SpellSlot(0);

    public final int[] slotKeys = new int[32];
    public final IntObjectMap entries = new IntObjectMap();
}
