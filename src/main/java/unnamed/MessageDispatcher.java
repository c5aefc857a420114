/*
 * Picks one of four payload handlers by its fixed kind and runs it against the owner host. Each
 * case casts the payload to its own event type, so a payload of another type throws
 * ClassCastException. Kind 0 notifies the store and may schedule timed tile actions; kind 1 only
 * broadcasts; kind 2 updates a tier and then posts a kill-feed entry; any other kind posts a
 * kill-feed entry and a chat message.
 */
package unnamed;

public final class MessageDispatcher implements Handler2 {
  public final int kind;
  public final ServiceHost owner;

  public MessageDispatcher(ServiceHost owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void accept(Object payload) {
    int kind = this.kind;
    ServiceHost killFeed = this.owner;
    switch (kind) {
    case 0: {
      int playerId = ((PlayerEvent) payload).id;
      killFeed.store.notifyEach(new ChatMessageHandler2(playerId, 0));
      GameContext context = killFeed.context;
      // Timed actions are scheduled only when a selected guild entry exists and its leader tile is
      // active.
      GuildData ownerData = context.match.events.getSelectedEntry();
      if (ownerData != null) {
        IntRangeRecord player = ownerData.leaderInfo;
        int tileX = player.first;
        int tileY = player.second;
        if (killFeed.isActive(tileX, tileY)) {
          // DelayedAction modes 1, 2 and 0 are grouped, the mode 2 task being built with a 1200
          // interval and a count of 5.
          DelayedAction initialAction = new DelayedAction(killFeed, tileX, tileY, 1);
          RepeatingTimerTask initialTask = new RepeatingTimerTask(initialAction, 6000, 0, 0);
          DelayedAction repeatAction = new DelayedAction(killFeed, tileX, tileY, 2);
          RepeatingTimerTask repeatTask = new RepeatingTimerTask(repeatAction, 1200, 1200, 5);
          DelayedAction finalAction = new DelayedAction(killFeed, tileX, tileY, 0);
          Task[] tasks = {initialTask, repeatTask, new RepeatingTimerTask(finalAction, 0, 0, 0)};
          CompositeTask groupTask = new CompositeTask(tasks);
          WorldSession world = context.match.events;
          // The group's total duration is added to the tile's cooldown, creating and storing a new
          // Cooldown when the tile has none. The put call takes x, value, then y.
          int duration = groupTask.getTotalDuration();
          IntPairMap cooldowns = world.secondaryBank;
          Cooldown cooldown = (Cooldown) cooldowns.get(tileX, tileY);
          if (cooldown != null) {
            cooldown.extend(duration);
          } else {
            Cooldown created = new Cooldown();
            created.extend(duration);
            cooldowns.put(tileX, created, tileY);
          }
          context.outgoing.schedule(groupTask);
        }
      }
      return;
    }
    case 1: {
      IntField2 event = (IntField2) payload;
      // The event is cast but not read, so only the payload type is checked.
      killFeed.store.notifyEach(new EventDispatcher(3));
      return;
    }
    case 2: {
      MenuEvent event = (MenuEvent) payload;
      int entityId = event.entityId;
      Tier tier = event.tier;
      // The tier is updated before listeners are told, so they see the new tier.
      killFeed.context.match.events.updateTier(entityId, tier);
      String text = event.text;
      String category = event.category;
      int count = event.count;
      ObjectMapIterator it = ((ListenerSet) killFeed.store.store).iterator();

      while (it.hasNext()) {
        KillFeedNotifier listener = (KillFeedNotifier) it.next();
        listener.post(count, text, category);
      }
      return;
    }
    default: {
      TickEvent event = (TickEvent) payload;
      String text = event.first;
      String category = event.third;
      int count = event.second;
      DataStore store = killFeed.store;
      ObjectMapIterator it = ((ListenerSet) store.store).iterator();

      while (it.hasNext()) {
        KillFeedNotifier listener = (KillFeedNotifier) it.next();
        listener.post(count, text, category);
      }
      String message = event.fourth;
      // Listeners get the kill-feed entry first; the fourth field then goes to the chat handlers.
      store.forEach(new ChatMessageHandler(0, message));
      return;
    }
    }
  }
}
