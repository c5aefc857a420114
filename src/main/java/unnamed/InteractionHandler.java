/*
 * Drop target whose behaviour depends on mode, with target cast to a different controller in each
 * mode: 0 chest, 1 tile placement, 2 locker, 3 key binding, 4 reordering selectable actors, and
 * any other value trade. acceptDrag decides whether the dragged actor may be dropped here. In mode
 * 1 it also updates a placement preview, which onDragCancel clears. drop then performs the action,
 * either directly or through an amount dialog.
 */
package unnamed;

public final class InteractionHandler extends DragAndDropTarget {

	/**
	 * Selects the branch in all three handlers. It also fixes which class target must be, for
	 * example MapScreen for mode 1 and GameScreen2 for mode 4.
	 */
	public final int mode;

	public final Object target;

	public InteractionHandler(Object target, Actor table, int mode) {
		super(table);
		this.mode = mode;
		this.target = target;
	}

	public static int getSlotX(MapEntity container, float x) {
		TileEntry data = (TileEntry) container.userObject;
		// Offsets x by half the dragged entity's width and clamps the result so the chest fits.
		// Example: x 100, width 52, chest width 3 gives floor(74/26) = 2, within the range 0 to
		// 11.
		return MathUtils.clamp(MathUtils.floor((x - container.getWidth() / 2.0F) / 26.0F), 0, 14 - data.chest.width());
	}

	public int getSlotY(MapEntity container, float y) {
		TileEntry data = (TileEntry) container.userObject;
		// Flips y against the target actor's height before dividing. Example: height 130, y 40,
		// entity height 26 gives floor(77/26) = 2, clamped to the range 0 to 4 minus the chest
		// height.
		return MathUtils.clamp(MathUtils.floor((actor.height - y - container.getHeight() / 2.0F) / 26.0F), 0, 4 - data.chest.height());
	}

	@Override
	public boolean acceptDrag(DataStore payload, float pointerX, float pointerY) {
		switch (mode) {
			case 0: {  // Chest item
				final Actor actor = (Actor) payload.context;
				return actor instanceof MapEntity;
			}
			case 1: { // Place tile
				final MapEntity container = (MapEntity) ((Actor) payload.context);
				final TileEntry data = (TileEntry) container.userObject;
				final int slotX = getSlotX(container, pointerX);
				final int slotY = getSlotY(container, pointerY);
				MapScreen table = (MapScreen) target;
				DataStore assets = table.assetLoader;
				Factory3 world = table.gridSpawner;
				ChestDefinition toolbox = data.chest;
				// A valid cell shows assets.context as the preview and an invalid one shows
				// assets.store. The tint covers the chest's size at the slot, and the drag is
				// accepted in both cases.
				table.currentTexture = (TextureRegionDrawable)
					(world.isValid(data.id, slotX, slotY)
						? assets.context : assets.store);
				table.colorTint.setBounds(slotX, slotY, toolbox.width(), toolbox.height());
				return true;
			}
			case 2: {  // Locker item
				final Actor actor = (Actor) payload.context;
				return actor instanceof MapEntity;
			}
			case 3: {
				final Actor actor1 = (Actor) payload.context;
				// Accepts only entities that carry an Integer userObject, which drop later reads
				// as the key to bind.
				return actor1 instanceof MapEntity && actor1.userObject instanceof Integer;
			}
			case 4: {
				final GameScreen2 table = (GameScreen2) target;
				final SelectableActor currentActor = (SelectableActor) payload.context;
				// From here on, target names the hit actor and shadows the field; the field was
				// already read into table above.
				Actor target = table.table.hit(pointerX, pointerY, true);
				// Accepts only when there is a dragged actor and the pointer is over a
				// SelectableActor or one of its descendants.
				if (MathUtil.isNotNull(currentActor) && target != null) {
					// Walk up to the nearest selectable ancestor
					while (!SelectableActor.class.isInstance(target)) {
						target = target.parent;
						if (target == null) {
							target = null;
							break;
						}
					}
					if (target != null) return true;
				}
				return false;
			}
			default: {  // Trade item
				final Actor actor1 = (Actor) payload.context;
				return actor1 instanceof MapEntity;
			}
		}
	}

	@Override
	public void drop(DataStore payload, float pointerX, float pointerY) {
		switch (mode) {
			case 0: { // Chest item
				final int itemId = ((MapEntity) ((Actor) payload.context)).tileId;
				final LockedChestController table = (LockedChestController) target;
				final EventRouter3 toolbox = table.chestComponent;
				if (toolbox.canMove(itemId)) {
					final int currentAmount = toolbox.engine.match.scheduler.getAmount(itemId);
					// A single unit moves at once. Any other amount, zero included, opens an
					// amount dialog capped at the current amount, and its DispatchConsumer with
					// tag 1 performs the move.
					if (currentAmount == 1) {
						toolbox.move(itemId, currentAmount);
					} else {
						final AmountDialog amountSelect = table.host.disposables.get(AmountDialog.class);
						amountSelect.showConfirmation(ItemPrompt.CHEST, itemId);
						amountSelect.setMaxAmount(currentAmount);
						amountSelect.listener = new DispatchConsumer(table, itemId, 1);
						amountSelect.attachTo(table.battleScreen.stage.root);
					}
				}
				break;
			}
			case 1: { // Place tile
				final MapEntity container = (MapEntity) ((Actor) payload.context);
				final TileEntry data = (TileEntry) container.userObject;
				final int slotX = getSlotX(container, pointerX);
				final int slotY = getSlotY(container, pointerY);
				final MapScreen mapScreen = (MapScreen) target;
				// Uses the same slot computation as the preview, so the cell written matches the
				// highlighted bounds.
				mapScreen.dataSource.setCell(data.id, slotX, slotY);
				break;
			}
			case 2: { // Locker item
				final int itemId = ((MapEntity) ((Actor) payload.context)).tileId;
				final LockerDialog table = (LockerDialog) target;
				final ActionController lockerInventory = table.eventBus;
				if (lockerInventory.canMove(itemId)) {
					final int currentAmount = lockerInventory.context.match.scheduler.getAmount(itemId);
					// Same flow as the chest case, but with tag 3 and the locker screen's stage
					// root.
					if (currentAmount == 1) {
						lockerInventory.move(itemId, currentAmount);
					} else {
						final AmountDialog amountSelect = table.context.disposables.get(AmountDialog.class);
						amountSelect.showConfirmation(ItemPrompt.LOCKER, itemId);
						amountSelect.setMaxAmount(currentAmount);
						amountSelect.listener = new DispatchConsumer(table, itemId, 3);
						amountSelect.attachTo(table.screen.stage.root);
					}
				}
				break;
			}
			case 3: {
				final MapEntity actor = (MapEntity) ((Actor) payload.context);
				final int itemId = actor.tileId;
				final int targetId = ((Integer) actor.userObject).intValue();
				final SettingsController keySelectState = (SettingsController) target;
				// Binds the dragged entity's tileId to the Integer held in its userObject.
				keySelectState.settingsState.bindKey(itemId, targetId);
				break;
			}
			case 4: {
				final SelectableActor source = (SelectableActor) payload.context;
				final int modeId = source.selectedIndex;
				final GameScreen2 table = (GameScreen2) target;
				Actor target = table.table.hit(pointerX, pointerY, true);
				if (target != null) {
					while (!(SelectableActor.class.isInstance(target))) {
						target = target.parent;
						if (target == null) {
							target = null;
							break;
						}
					}
					final SelectableActor targetActor = (SelectableActor) target;
					final int actorId = ((Integer) targetActor.userObject).intValue();
					// Moves the timer entry for the dragged actor's selectedIndex to the id held
					// in the hit selectable actor's userObject.
					table.game.getScreenManager().match.timers.moveKey(modeId, actorId);
				}
				break;
			}
			default: { // Trade item
				final MapEntity container = (MapEntity) ((Actor) payload.context);
				final int itemId = container.tileId;
				final TradeObserver dialog = (TradeObserver) target;
				final ListenerContext shopper = dialog.shopper;
				if (shopper.canMove(itemId)) {
					final int currentAmount = shopper.gameContext.match.scheduler.getAmount(itemId);
					// Same flow with tag 6, except that the consumer receives this handler rather
					// than the dialog.
					if (currentAmount == 1) {
						shopper.move(itemId, currentAmount);
					} else {
						final AmountDialog amountSelect = dialog.host.dialogs.obtain(AmountDialog.class);
						amountSelect.showConfirmation(ItemPrompt.TRADE, itemId);
						amountSelect.setMaxAmount(currentAmount);
						amountSelect.listener = new DispatchConsumer(this, itemId, 6);
						amountSelect.attachTo(dialog.screen.dispatcher.root);
					}
				}
				break;
			}
		}
	}

	@Override
	public void onDragCancel() {
		switch (mode) {
			case 1: { // Place tile
				MapScreen table = (MapScreen) target;
				table.currentTexture = null;
				// Only placement mode keeps preview state, so the other modes do nothing on
				// cancel.
				table.colorTint.setBounds(0.0F, 0.0F, 0.0F, 0.0F);
				break;
			}
		}
	}

}
