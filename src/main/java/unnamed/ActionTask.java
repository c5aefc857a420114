/*
 * Serves two roles, chosen by how it was built. As an asset callback it stores the loaded
 * SoundPlayer in an int-keyed map under slot, then passes slot to a handler. As a value supplier,
 * mode picks a shop action on item argument: 0 buys slot copies, 1 sells slot copies, and any
 * other mode takes the item when slot is 2. Refusals go to each ShopPresenter in the controller's
 * listener set, and get returns Boolean.TRUE whatever happens.
 */
package unnamed;

public final class ActionTask implements ValueSupplier, AssetLoadedCallback {

	public final int mode;
	public final Object context;
	public final Object argument;
	public final int slot;

	public ActionTask(final Object context, final int slot, final Object argument, final int mode) {
		this.mode = mode;
		this.context = context;
		this.argument = argument;
		this.slot = slot;
	}

	public ActionTask(final ShopPresenter context, final Integer argument, final int slot, final int mode) {
		this.mode = mode;
		this.context = context;
		this.argument = argument;
		this.slot = slot;
	}

	/**
	 * context must be an IntObjectMap and argument a Handler2 here; the map is filled before
	 * accept, so the handler can already read the entry for slot.
	 */
	@Override
	public void onLoaded(final AssetManager2 assetManager2, final String k) {
		((IntObjectMap) this.context).put(
			this.slot,
			(SoundPlayer) assetManager2.get(SoundPlayer.class, k)
		);
		((Handler2) this.argument).accept(this.slot);
	}

	@Override
	public Object get() {
		switch (this.mode) {
			case 0: {
				final ShopPresenter presenter = (ShopPresenter) this.context;
				final Integer itemId = (Integer) this.argument;
				final PlacementValidator controller = presenter.controller;
				final int id = itemId;
				final GameContext game = controller.game;
				if (controller.isBuyable(id)) {
					// The cost is the catalog entry's level times count, e.g. level 50 and count 3
					// need 150.
					final int price = game.match.catalog.findCard(id).level;
					final int count = this.slot;
					// item 1 is paid with
					if (!game.match.scheduler.hasItem(1, price * count)) {
						// When the player cannot pay, each listener gets onCannotAfford and no
						// packet is sent.
						final ObjectMapIterator itr = ((ListenerSet) controller.listeners.store).iterator();
						while (itr.hasNext()) {
							((ShopPresenter) itr.next()).onCannotAfford();
						}
					} else {
						final int senderId = game.match.status;
						final BuyItemPacket packet = new BuyItemPacket();
						packet.senderId = senderId;
						final ItemStack stack = new ItemStack();
						stack.itemId = itemId;
						stack.count = count;
						packet.item = stack;
						game.sendPacket(packet);
					}
				}
				return Boolean.TRUE;
			}
			case 1: {
				final ShopPresenter presenter = (ShopPresenter) this.context;
				final Integer itemId = (Integer) this.argument;
				final PlacementValidator controller = presenter.controller;
				final int id = itemId;
				final GameContext game = controller.game;
				final ArrayIterable inventory = game.match.scheduler;
				final int count = this.slot;
				// Selling needs count copies in the inventory and a catalog entry with amount
				// above zero; otherwise nothing is sent and no listener is told.
				if (inventory.hasItem(id, count)) {
					final StatusRecord entry = game.match.catalog.findCard(id);
					if (entry != null && entry.amount.intValue() > 0) {
						final int senderId = game.match.status;
						final SellItemPacket packet = new SellItemPacket();
						packet.senderId = senderId;
						final ItemStack stack = new ItemStack();
						stack.itemId = itemId;
						stack.count = count;
						packet.item = stack;
						game.sendPacket(packet);
					}
				}
				return Boolean.TRUE;
			}
			default: {
				final ShopPresenter presenter = (ShopPresenter) this.context;
				final Integer itemId = (Integer) this.argument;
				if (this.slot == 2) {
					final PlacementValidator controller = presenter.controller;
					final int id = itemId;
					final DataStore listeners = controller.listeners;
					final GameContext game = controller.game;
					final boolean takeable = controller.isTakeable(id);
					boolean accepted = false;
					if (takeable) {
						final ChestDefinition item = game.playerRoster.getItemData(id);
						final ArrayIterable inventory = game.match.scheduler;
						final TileEntry stack = (TileEntry) inventory.stacks.get(id);
						boolean fits;
						// With no existing stack the item needs a free position; with one, the
						// stack decides through hasRoom.
						search: {
							if (stack == null) {
								// look for a free place in the 14 x 4 grid
								final int width = item.width();
								final int height = item.height();
								// For width 2 and height 1, y runs 0 to 3 and x 0 to 12, so the
								// item never passes column 13 or row 3.
								final int rows = 5 - height;
								for (int y = 0; y < rows; y++) {
									final int columns = 15 - width;
									for (int x = 0; x < columns; x++) {
										if (inventory.fitsAt(x, y, width, height)) {
											fits = true;
											break search;
										}
									}
								}
								fits = false;
							} else {
								fits = stack.hasRoom();
							}
						}
						// Space is checked before weight, so a refused item triggers exactly one
						// of onNoSpace or onOverweight.
						if (!fits) {
							final ObjectMapIterator itr = ((ListenerSet) listeners.store).iterator();
							while (itr.hasNext()) {
								((ShopPresenter) itr.next()).onNoSpace();
							}
						} else {
							final IntPairMessage2 weight = game.match.cache.sync;
							// Reaching the limit exactly is allowed: first 90, item weight 10 and
							// second 100 give 100, which is not above 100.
							if (weight.first.intValue() + item.weight > weight.second.intValue()) {
								final ObjectMapIterator itr = ((ListenerSet) listeners.store).iterator();
								while (itr.hasNext()) {
									((ShopPresenter) itr.next()).onOverweight();
								}
							} else {
								accepted = true;
							}
						}
					}
					if (accepted) {
						final int senderId = game.match.status;
						// The take packet carries the item id only, no count.
						final TakeItemPacket packet = new TakeItemPacket();
						packet.senderId = senderId;
						packet.itemId = itemId;
						game.sendPacket(packet);
					}
				}
				return Boolean.TRUE;
			}
		}
	}
}
