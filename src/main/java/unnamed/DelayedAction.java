/*
 * When run, does nothing unless owner.isActive holds at the stored x, y. Otherwise kind 0 updates
 * the owner's context, and kind 1 makes an actor say PLEASE_MOVE_NOW once for each entry in the
 * owner's slots. Any other kind posts an EventDispatcher(2) to those slots.
 */
package unnamed;

public final class DelayedAction implements Runnable {

	public final int kind;
	public final ServiceHost owner;
	public final int x;
	public final int y;

	public DelayedAction(ServiceHost owner, int x, int y, int kind)
	{
		super();
		this.kind = kind;
		this.owner = owner;
		this.x = x;
		this.y = y;
	}
	@Override
	public final void run()
	{
		switch (this.kind)
		{
		case 0:
			if (this.owner.isActive(this.x, this.y))
				this.owner.context.update();
			break;
		case 1:
			if (this.owner.isActive(this.x, this.y))
			{
				// The selected id is read once before the loop. Each entry resolves the actor
				// through its own game, and entries where that lookup returns null are skipped.
				int localPlayerID = this.owner.context.match.events.selectedId;

				ObjectMapIterator it = ((ListenerSet) this.owner.slots.store).iterator();
				while (it.hasNext())
				{
					KillFeedNotifier entry = (KillFeedNotifier) it.next();
					ActorBase npc = entry.tradePanel.gameScreen.game.getSpell(localPlayerID);
					if (npc != null)
						npc.say(entry.context.getLocale().get(ClientMessage.PLEASE_MOVE_NOW));
				}
			}
			break;
		default:
			if (this.owner.isActive(this.x, this.y))
				this.owner.slots.post(new EventDispatcher(2));
			break;
		}
	}
}
