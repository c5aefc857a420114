/*
 * Handles incoming session packets for a SessionOwner; the kind fixed at construction decides how
 * the argument is cast and what follows. The branches cover a jukebox text notice, a scheduler
 * update that refreshes profile views, a styled entity update, two chat dispatches with timer
 * setup, and a generic event. Each branch casts to its own packet type, so a mismatched packet
 * throws ClassCastException.
 */
package unnamed;

public final class OwnerDispatcher implements Consumer2 {
	public final int kind;
	public final SessionOwner owner;

	public OwnerDispatcher(SessionOwner owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void accept(Object sv) {
		switch (kind) {
			case 0: {
				CodeMessagePacket msg = (CodeMessagePacket) sv;
				DataStore bundle = this.owner.events;
				// EventDispatcher(15) opens each jukebox panel before the text reaches it.
				bundle.dispatch(new EventDispatcher(15));
				String text = msg.message;
				// The listeners are read after the dispatch, so each JukeboxController in the
				// store receives the text.
				ObjectMapIterator it = ((ListenerSet) bundle.store).iterator();
				while (it.hasNext()) {
					((JukeboxController) it.next()).showPlayingRequest(text);
				}
				return;
			}
			case 1: {
				IntParam sv2 = (IntParam) sv;
				SessionOwner playerData = this.owner;
				// The scheduler is updated once; then each controller's screen refreshes its
				// ProfileView and plays sound 26.
				playerData.client.match.scheduler.update(sv2.optionalValue);
				ObjectMapIterator it = ((ListenerSet) playerData.events.store).iterator();
				while (it.hasNext()) {
					AbstractScreen root = ((JukeboxController) it.next()).host;
					root.disposables.find(ProfileView.class).refresh();
					SoundManager sounds = root.getAudio();
					sounds.getClass();
					sounds.play(26);
				}
				return;
			}
			case 2: {
				TieredRecord avs = (TieredRecord) sv;
				Integer eId = avs.version;
				int eId2 = eId;
				Tier sl = avs.tier;
				int column = avs.first;
				int row = avs.second;
				WorldSession worldSession = this.owner.client.match.events;
				worldSession.applyStyle(eId2, sl);
				// When markAdded returns true, listeners are left alone; only a false result sends
				// ShootCommand with the id and both coordinates.
				boolean state = worldSession.markAdded(eId);
				if (state) return;
				worldSession.listeners.forEach(new ShootCommand(eId, column, row));
				return;
			}
			case 3: {
				int sId = ((IndexedIntPacket) sv).counter;
				this.owner.events.dispatch(new ChatMessageHandler2(sId, 4));
				return;
			}
			case 4: {
				IntValuePacket np = (IntValuePacket) sv;
				SessionOwner playerData = this.owner;
				RepeatingTimerTask scheduledExecutor = new RepeatingTimerTask(new StatusAction(2, playerData), 90000, 0, 0);
				GameContext client = playerData.client;
				CallbackBridge timer = client.match.links;
				// Any task already held in links.owner is cancelled before the new one replaces
				// it, so repeated packets do not pile up tasks held there.
				Task previous = (Task) timer.owner;
				if (previous != null) previous.cancel();
				timer.owner = scheduledExecutor;
				client.outgoing.schedule(scheduledExecutor);
				int lm = np.value;
				playerData.events.dispatch(new ChatMessageHandler2(lm, 5));
				return;
			}
			default: {
				IntValueElement ar = (IntValueElement) sv;
				this.owner.events.dispatch(new EventDispatcher(16));
			}
		}
	}
}
