/*
 * Callback interface that receives an equipment slot and an item id when an action fires.
 */
package unnamed;

public interface ActionListener3
{
	void onAction(EquipmentSlot slot, int itemId);
}
