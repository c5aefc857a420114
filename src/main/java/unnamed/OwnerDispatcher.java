package unnamed;

/**
 * The kind value picks which packet type accept() casts its argument to. A mismatched argument
 * throws ClassCastException.
 */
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
				DirectMessage msg = (DirectMessage) sv;
				Bundle bundle = this.owner.events;
				// Runnable2(15) is dispatched before the text reaches each listener.
				bundle.dispatch(new Runnable2(15));
				String text = msg.text;
				ObjectMapIterator it = ((ListenerSet) bundle.contents).iterator();
				while (it.hasNext()) {
					((ConnectionListener) it.next()).onMessage(text);
				}
				return;
			}
			case 1: {
				ServerEvent sv2 = (ServerEvent) sv;
				SessionOwner playerData = this.owner;
				playerData.client.state.profile.update(sv2.payload);
				ObjectMapIterator it = ((ListenerSet) playerData.events.contents).iterator();
				while (it.hasNext()) {
					AbstractScreen root = ((ConnectionListener) it.next()).app;
					((ProfileView) root.disposables.find(ProfileView.class)).refresh();
					SoundManager sounds = root.getAudio();
					sounds.getClass();
					sounds.play(26);
				}
				return;
			}
			case 2: {
				PlayerSlotEvent avs = (PlayerSlotEvent) sv;
				Integer eId = avs.entityId;
				int eId2 = eId;
				Tier sl = avs.tier;
				int column = avs.column;
				int row = avs.row;
				WorldSession worldSession = this.owner.client.state.session;
				worldSession.applyStyle(eId2, sl);
				// The style is always applied, but the ShootCommand is dispatched only when
				// markAdded returns false.
				boolean state = worldSession.markAdded(eId);
				if (state) return;
				worldSession.listeners.forEach(new ShootCommand(eId, column, row));
				return;
			}
			case 3: {
				int sId = ((IndexedIntPacket) sv).value;
				this.owner.events.dispatch(new IndexedTask(sId, 4));
				return;
			}
			case 4: {
				IntValuePacket np = (IntValuePacket) sv;
				SessionOwner playerData = this.owner;
				// A 90000 repeating timer is created. Any previous timer is cancelled before being
				// replaced, so only one runs at a time.
				RepeatingTimerTask scheduledExecutor = new RepeatingTimerTask(new ActionListener3(2, playerData), 90000, 0, 0);
				ClientHub client = playerData.client;
				Bundle timer = client.state.timer;
				Task previous = (Task) timer.contents;
				if (previous != null) previous.cancel();
				timer.contents = scheduledExecutor;
				client.timers.add(scheduledExecutor);
				int lm = np.value;
				playerData.events.dispatch(new IndexedTask(lm, 5));
				return;
			}
			// Every kind above 4 is treated as a leave event, and the cast still checks the packet
			// type.
			default: {
				LeaveEvent ar = (LeaveEvent) sv;
				this.owner.events.dispatch(new Runnable2(16));
			}
		}
	}
}
