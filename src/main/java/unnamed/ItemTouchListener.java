/*
 * Drop target for one equipment slot that accepts every drag. On drop, it asks the owner's
 * settings state to move the dragged entity's tile id into this slot's index.
 */
package unnamed;

public final class ItemTouchListener extends DragAndDropTarget {
    public final SettingsController owner;
    public final EquipmentSlot item;

    public ItemTouchListener(SettingsController owner0, Layout layout0, EquipmentSlot item0) {
        super(layout0);
        this.owner = owner0;
        this.item = item0;
    }

    @Override
    public final boolean acceptDrag(DataStore state0, float x, float y) {
        return true;
    }

    @Override
    public final void drop(DataStore state0, float x, float y) {
        // The drag payload's context must be a MapEntity, or this cast throws.
        int tileId = ((MapEntity)state0.context).tileId;
        int slotIndex = this.item.index;
        this.owner.settingsState.moveItem(tileId, slotIndex);
    }
}
