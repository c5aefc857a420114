package unnamed;

/**
 * A spell bar slot; spellId 0 marks an empty one.
 */
public final class SpellSlot {
    public Integer spellId;

    public SpellSlot(Integer spellId) {
        this.spellId = spellId;
    }
}
