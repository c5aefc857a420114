/*
 * Double-click handler for a MapScreen slot grid: it finds the MapEntity under the pointer and
 * acts on its tileId according to actionType. Type 0 passes the target MapScreen's world to
 * MathUtil.applyIndex. Type 1 uses the item through the target WorldBinder. Any other type moves
 * equippable items through the target SettingsController.
 */
package unnamed;

public final class UseItemHandler extends ClickHandler {

	public final int actionType;
	public final Disposable target;

	public UseItemHandler (Disposable callback, int actionType) {
		super();
		this.actionType = actionType;
		this.target = callback;
	}

	@Override
	public final void onClick (ChatEvent event, float x, float y) {
		Actor src = event.secondary;
		// check sender
		if (!(src instanceof MapScreen)) return;
		// check double clicked
		if (clickCount < 2) return;
		MapScreen slotGrid = (MapScreen)src;
		Actor element = slotGrid.hit(x, y, true);
		MapEntity item = element instanceof MapEntity ? (MapEntity)element : null;
		if (item == null) return;
		int hoverIndex = item.tileId;
		switch (actionType) {
		// target must match actionType: a MapScreen here, a WorldBinder for 1 and a
		// SettingsController otherwise, or the cast throws.
		case 0: {
			MapScreen mapViewport = (MapScreen)target;
			MathUtil.applyIndex(mapViewport.world, 21);
			break;
		}
		case 1:
			WorldBinder screen = (WorldBinder)target;
			ActionRouter dispatcher = screen.dispatcher;
			AbstractScreen host = screen.host;
			ChestDefinition def = host.getViewport().getItemData(hoverIndex);
			// Items of this category open a confirmation dialog whose confirm callback is a
			// DeferredValue. Other usable items are sent straight away as a UseItemRequest.
			if (def.category == Category.KIND_25) {
				// ask before destroying the cursed items
				if (dispatcher.canUse(hoverIndex)) {
					Dialog dialog = host.disposables.get(Dialog.class);
					dialog.setButtons(2);
					dialog.titleLabel.setText("Remove curse");
					dialog.messageLabel.setText("Use this item to destroy all cursed items from your body?");
					dialog.onConfirm = new DeferredValue(screen, hoverIndex, 0);
					dialog.show(screen.world.emptyStage);
				}
			} else if (dispatcher.canUse(hoverIndex)) {
				UseItemRequest packet = new UseItemRequest();
				packet.slot = hoverIndex;
				dispatcher.context.sendPacket(packet);
			}
			break;
		default: {
			SettingsController inventoryBinder = (SettingsController)target;
			AbstractScreen view = inventoryBinder.screen;
			ChestDefinition definition = view.getViewport().getItemData(hoverIndex);
			EquipmentSlot preferedSlot = EquipmentSlot.fromItem(definition.category, 0);
			// Only items for which EquipmentSlot.fromItem finds a slot are moved.
			if (preferedSlot != null) {
				inventoryBinder.settingsState.moveItem(hoverIndex, 0);
			}
		}
		}
	}
}
