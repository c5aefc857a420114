/*
 * Drop target whose mode picks the panel slot it reveals while a drag hovers: mode 0 shows the
 * trailer's left slot and mode 1 the right slot. onDragCancel hides that slot again. On drop, mode
 * 0 and any other mode hand the dragged entity's TileEntry to WorldBinder.dropItems, while mode 1
 * asks for an action on it.
 */
package unnamed;

public final class PanelToggleAction extends DragAndDropTarget {
	public final WorldBinder owner;
	public final int mode;

	public PanelToggleAction (WorldBinder owner, Actor target, int mode) {
		super(target);
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final boolean acceptDrag (DataStore payload, float x, float y) {
		// Every drag is accepted whatever the mode; modes other than 0 and 1 show nothing.
		switch (mode) {
		case 0:
			MainMenuScreen uiState = owner.world.mainMenu;
			ShopPanel panel = uiState.trailer;
			StyledButton leftToggle = panel.leftSlot;
			leftToggle.setVisible(true);
			break;
		case 1:
			uiState = owner.world.mainMenu;
			panel = uiState.trailer;
			StyledButton rightToggle = panel.rightSlot;
			rightToggle.setVisible(true);
			break;
		default:
		}
		return true;
	}

	@Override
	public final void drop (DataStore payload, float x, float y) {
		TileEntry item;
		// The payload context must be a MapEntity whose userObject is a TileEntry, or the casts
		// throw.
		Actor source = (Actor) payload.context;
		MapEntity grid = (MapEntity)source;
		switch (mode) {
		case 0:
			item = (TileEntry)grid.userObject;
			WorldBinder.dropItems(owner, item);
			break;
		case 1:
			item = (TileEntry)grid.userObject;
			int amount = item.count;
			int rootId = item.id;
			// A count of 0 or less does nothing, and a stack opens the amount dialog capped at the
			// stack's count.
			if (amount > 0) {
				// a single item is junked at once, a stack asks for the amount
				if (amount == 1) {
					owner.dispatcher.requestAction(rootId, 1);
				} else {
					AmountDialog dialog = owner.host.disposables.get(AmountDialog.class);
					dialog.showConfirmation(ItemPrompt.JUNK, rootId);
					dialog.setMaxAmount(item.count);
					dialog.listener = new ValueSetter(owner, item, 0);
					dialog.show(owner.world.emptyStage);
				}
			}
			break;
		default:
			item = (TileEntry)grid.userObject;
			WorldBinder.dropItems(owner, item);
			break;
		}
	}

	@Override
	public void onDragCancel () {
		switch (mode) {
		case 0:
			MainMenuScreen uiState = owner.world.mainMenu;
			ShopPanel panel = uiState.trailer;
			StyledButton leftToggle = panel.leftSlot;
			leftToggle.setVisible(false);
			break;
		case 1:
			uiState = owner.world.mainMenu;
			panel = uiState.trailer;
			StyledButton rightToggle = panel.rightSlot;
			rightToggle.setVisible(false);
			break;
		}
	}
}
