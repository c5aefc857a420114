package unnamed;

public final class ItemUpdateBroadcaster {
  public final GameContext bus;
  public final DataStore listeners;

  public ItemUpdateBroadcaster(GameContext bus) {
    this.bus = bus;
    bus.registerHandler(KeyedRecord2.class, new DispatchConsumer4(13, this));
    this.listeners = new DataStore(16);
  }

  /**
   * Runs only with a current guild and at most once per 475 ms; listeners get the guild id first, then
   * the payload is sent as a packet.
   */
  public final void dispatchUpdate(Payload payload) {
    GameContext context = this.bus;
    GuildData guild = context.match.events.getCurrent();
    if (guild != null && context.match.stats.updateCooldown.check(475)) {
      int guildId = guild.guildId;
      ObjectMapIterator iterator = ((ListenerSet) this.listeners.store).iterator();

      while (iterator.hasNext()) {
        PayloadListener listener = (PayloadListener) iterator.next();
        listener.onUpdate(guildId, payload);
      }

      ObjectPacket packet = new ObjectPacket();
      packet.payload = payload;
      context.sendPacket(packet);
    }
  }
}
