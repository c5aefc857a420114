package unnamed;

/**
 * Actions on an entry picked by its index in a list: a spell, a slot, a hair style, a stat or an
 * item to craft.
 */
public interface IndexCallback {
    void onSpellSelected(int index);

    void onItemUse(int slotIndex);

    void onBuyHairStyle(int index, int base);

    void onStatAllocate(int index, int direction);

    void onCraftRequest(int itemId);
}
