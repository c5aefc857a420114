/*
 * Sends a SlotTierPacket with the chosen slot and tier when get runs, and always returns true.
 * Nothing is sent when slot is outside 0 to 20, when tier is outside 0 to ListSizer.TAG, or when
 * the pair already matches the current guild data's third and fourth bytes. For example, slot 21
 * returns at once.
 */
package unnamed;

public final class LevelUpdateSupplier implements ValueSupplier {

	public final ListenerBinding owner;
	public final int slot;
	public final int tier;

	public LevelUpdateSupplier(ListenerBinding owner, int slot, int tier) {
		this.owner = owner;
		this.slot = slot;
		this.tier = tier;
	}

	@Override
	public final Object get() {
		final ListSizer sizer = owner.eventBus;
		final GameContext game = owner.eventBus.game;

		if (slot < 0 || slot > 20) {
			return true;
		}
		if (tier < 0 || tier > ListSizer.TAG) {
			return true;
		}
		final ServiceRegistry2 settings = game.match;
		final GuildData current = settings.events.getCurrent();
		if (current.thirdByte.intValue() == this.slot && current.fourthByte.intValue() == this.tier) {
			return true;
		}
		final int cost = sizer.computeLimit();
		// If tryAcquire fails, nothing is sent and nothing is retried here.
		if (settings.scheduler.tryAcquire(1, cost)) {
			int status = settings.status;
			SlotTierPacket packet = new SlotTierPacket();
			packet.status = status;
			packet.slot = slot;
			packet.tier = tier;
			game.sendPacket(packet);
		}
		return true;
	}
}
