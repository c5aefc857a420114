package unnamed;

import java.util.List;

public final class MessageThrottle
{
	public final GameContext bus;
	public final DataStore clients;

	public MessageThrottle(GameContext bus)
	{
		this.bus = bus;
		bus.registerHandler(PostListPacket.class, new EventForwarder(this, 0));
		bus.registerHandler(IntegerStringMessage.class, new EventForwarder(this, 1));
		this.clients = new DataStore(16);
	}

	/**
	 * Counts the board posts whose author is the player, ignoring case. Three or more block
	 * the message and show a warning on every registered HUD.
	 */
	public final boolean isWithinMessageLimit()
	{
		ServiceRegistry2 match = this.bus.match;
		String history = match.cache.name;
		int count = 0;

		for(TaggedMessage message : (List<TaggedMessage>) match.state.posts) {
			if(message.name.equalsIgnoreCase(history)) {
				++count;
			}
		}

		if(count > 2) {
			ObjectMapIterator iterator = ((ListenerSet) clients.store).iterator();

			while(iterator.hasNext()) {
				HudController hud = (HudController) iterator.next();
				Dialog dialog = hud.screen.disposables.get(Dialog.class);
				dialog.setMode(1);
				dialog.setMessage(ServerMessage.BOARD_TOO_MANY_MESSAGES);
				dialog.show(hud.view.stage);
			}

			return false;
		} else {
			return true;
		}
	}

	public final void handleClick(int x, int y)
	{
		EntityKindCode code = bus.match.events.layout.cellAt(x, y);
		if(code == null) {
			return;
		}

		switch(MathUtil.decrementChecked(code.type)) {
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
				// code.index minus 20 is sent, e.g. 23 sends 3. A packet goes out only if a 120
				// cooldown starts, so clicks during it are dropped.
				int index = code.index - 20;
				if(((Cooldown) bus.match.limiter.cooldown).tryStart(120)) {
					IntField packet = new IntField();
					packet.value = index;
					bus.sendPacket(packet);
				}
		}

	}

	// The name some callers use for isWithinMessageLimit.
	public final boolean isActive()
	{
		return isWithinMessageLimit();
	}

	// The name some callers use for handleClick.
	public final void select(int x, int y)
	{
		handleClick(x, y);
	}
}
