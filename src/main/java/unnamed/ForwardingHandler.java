/*
 * Handler tied to a ListSizer that applies incoming packets to the game's match state and then
 * notifies the cached listeners.
 */
package unnamed;

public final class ForwardingHandler implements Handler2 {

  public final int mode;

  public final ListSizer handler;

  public ForwardingHandler(ListSizer handler, int mode) {
    this.mode = mode;
    this.handler = handler;
  }

  @Override
  public void accept(Object value) {
    // Mode 0 takes a ValuePacket and stores its status. Any other mode takes an ItemPacket.
    switch (mode) {
      case 0:
        ValuePacket packet = (ValuePacket) value;
        int status = packet.value;
        handler.game.match.status = status;
        EventDispatcher dispatcher;
        // Once the status is stored, an EventDispatcher(5) is applied to every cached entry.
        dispatcher = new EventDispatcher(5);
        handler.cache.forEach(dispatcher);
        break;
      default:
        ItemPacket event = (ItemPacket) value;
        Span payload = event.item;
        int eventValue = event.quantity;
        ListSizer owner = handler;
        ServiceRegistry2 registry = owner.game.match;
        // The item and quantity are stored before any screen reloads, so the reloads see the new
        // values.
        registry.events.set(payload);
        registry.scheduler.setValue(eventValue);
        // This requires cache.store to be a ListenerSet holding ListenerBinding entries.
        ObjectMapIterator iterator = ((ListenerSet) owner.cache.store).iterator();
        while (iterator.hasNext()) {
          AbstractScreen screen = ((ListenerBinding) iterator.next()).context;
          // Each bound screen must have a HairStyleScreen registered; it reloads it and then plays
          // sound 26.
          screen.disposables.get(HairStyleScreen.class).reload();
          SoundManager audio = screen.getAudio();
          audio.playOneShot(26);
        }
        break;
    }

  }

}
