/*
 * Reacts to marriage events for the EventPublisher it is bound to. A status event stores its value
 * on the match and runs an EventDispatcher over the cache. A reply event is routed by its major
 * reply code to one of seven outcomes, each applied to every screen binding in the registry store:
 * six show the Dialog screen with a message, and one clears it and shows it. Only the success
 * outcome changes game state, passing the reply's value to the match scheduler.
 */
package unnamed;

/**
 * eventType picks how accept treats its argument. 0 expects an Int24Value, and any other value
 * expects a ReplyPacket.
 */
public final class MarriageStatusListener implements Handler2 {

	public final int eventType;
	public final EventPublisher owner;

	public MarriageStatusListener(EventPublisher owner, int eventType) {
		this.eventType = eventType;
		this.owner = owner;
	}

	@Override
	public final void accept(Object event) {
		switch (eventType) {
			case 0:
				// The cast throws ClassCastException if the event is not an Int24Value.
				int fieldValue = ((Int24Value) event).value;
				EventPublisher bus = owner;
				// The status is stored before the cache is walked, so anything the dispatch reads
				// from the match already sees the new value.
				bus.bus.match.status = fieldValue;
				bus.cache.forEach(new EventDispatcher(20));
				return;
			default:
				ReplyPacket reply = (ReplyPacket) event;
				EventPublisher localBus = owner;
				DataStore registry = localBus.cache;
				ReplyCodeDataSuccess replyData = reply.replyCodeData;
				// Only the major part of the reply code picks the outcome; replyCodeData is read
				// up front but used only in case 3.
				int replyCode = reply.replyCode.major;
				// MathUtil.decrementChecked maps the raw reply code to cases 1–7. Any other result is
				// ignored and no dialog is shown.
				switch (MathUtil.decrementChecked(replyCode)) {
					case 1:

						// The cast requires the registry store to be a ListenerSet of
						// ScreenBinding entries, or ClassCastException is thrown.
						for (ObjectMapIterator iterator = ((ListenerSet) registry.store).iterator();
								iterator.hasNext(); ) {
							ScreenBinding binding = (ScreenBinding) iterator.next();
							// The Dialog screen is looked up through each binding's host, and mode
							// and message are set before show so they are in place when it
							// appears.
							Dialog dialog = binding.host.screens.getScreen(Dialog.class);
							dialog.setMode(1);
							dialog.setMessage(ServerMessage.MARRIAGE_ALREADY_MARRIED);
							dialog.show(binding.owner.emptyStage);
						}
						return;
					case 2:

						for (ObjectMapIterator iterator = ((ListenerSet) registry.store).iterator();
								iterator.hasNext(); ) {
							ScreenBinding binding = (ScreenBinding) iterator.next();
							Dialog dialog = binding.host.screens.getScreen(Dialog.class);
							dialog.setMode(1);
							dialog.setMessage(ServerMessage.MARRIAGE_NOT_MARRIED);
							dialog.show(binding.owner.emptyStage);
						}
						return;
					case 3:
						int replyValue = replyData.value;
						// The amount is set before any dialog is shown, so the state change holds
						// even if showing a dialog throws.
						localBus.bus.match.scheduler.setAmount(replyValue);

						for (ObjectMapIterator iterator = ((ListenerSet) registry.store).iterator();
								iterator.hasNext(); ) {
							ScreenBinding binding = (ScreenBinding) iterator.next();
							Dialog dialog = binding.host.screens.getScreen(Dialog.class);
							dialog.setMode(1);
							dialog.setMessage(ServerMessage.MARRIAGE_SUCCESS);
							dialog.show(binding.owner.emptyStage);
						}
						return;
					case 4:

						for (ObjectMapIterator iterator = ((ListenerSet) registry.store).iterator();
								iterator.hasNext(); ) {
							ScreenBinding binding = (ScreenBinding) iterator.next();
							Dialog dialog = binding.host.screens.getScreen(Dialog.class);
							// clear replaces the setMode and setMessage pair that every other case
							// uses before show.
							dialog.clear();
							dialog.show(binding.owner.emptyStage);
						}
						return;
					case 5:

						for (ObjectMapIterator iterator = ((ListenerSet) registry.store).iterator();
								iterator.hasNext(); ) {
							ScreenBinding binding = (ScreenBinding) iterator.next();
							Dialog dialog = binding.host.screens.getScreen(Dialog.class);
							dialog.setMode(1);
							dialog.setMessage(ServerMessage.MARRIAGE_WRONG_NAME);
							dialog.show(binding.owner.emptyStage);
						}
						return;
					case 6:

						for (ObjectMapIterator iterator = ((ListenerSet) registry.store).iterator();
								iterator.hasNext(); ) {
							ScreenBinding binding = (ScreenBinding) iterator.next();
							Dialog dialog = binding.host.screens.getScreen(Dialog.class);
							dialog.setMode(1);
							dialog.setMessage(ServerMessage.MARRIAGE_SERVICE_BUSY);
							dialog.show(binding.owner.emptyStage);
						}
						return;
					case 7:

						for (ObjectMapIterator iterator = ((ListenerSet) registry.store).iterator();
								iterator.hasNext(); ) {
							ScreenBinding binding = (ScreenBinding) iterator.next();
							Dialog dialog = binding.host.screens.getScreen(Dialog.class);
							dialog.setMode(1);
							dialog.setMessage(ServerMessage.MARRIAGE_DIVORCE_NOTIFICATION);
							dialog.show(binding.owner.emptyStage);
						}
						return;
					default:
						return;
				}
		}
	}
}
