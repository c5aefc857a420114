package unnamed;

/**
 * Told when the spell in a slot changes; an emptied slot gets the empty span.
 */
public interface SlotListener {
    void onSlotChanged(Span2 slot, int index);
}
