/*
 * Handles a request to act on a grid cell (x, y). The constructor registers two TaskConsumer
 * handlers with the GameContext for two packet classes. markIfNeeded goes ahead only when the cell
 * has a ProtoRecord with a positive endValue and no unfinished Task. When endValue is above 1 and
 * the scheduler lacks the matching item, every listener gets showLockedMessage instead of a packet
 * being sent. Otherwise it sends an OwnerPayloadRecord holding the coordinates.
 */
package unnamed;

public final class MarkerTracker {
   public final GameContext screen;
   public final DataStore listeners;

   public MarkerTracker(GameContext screen) {
      this.screen = screen;
      screen.registerHandler(ActionTargetPacket.class, new TaskConsumer(this, 0));
      screen.registerHandler(SingleValuePacket.class, new TaskConsumer(this, 1));
      // The listeners are later read from this store's store field as a ListenerSet of
      // DoorLockHandler objects.
      this.listeners = new DataStore(16);
   }

   public final void markIfNeeded(int x, int y) {
      GameContext screen = this.screen;
      ProtoRecord proto = (ProtoRecord)screen.match.events.layout.containers.get(x, y);
      if (proto != null && proto.endValue > 0) {
         Task hp = (Task)screen.match.events.primaryBank.get(x, y);
         // A task that is still running at the cell makes the call do nothing.
         if (hp == null || hp.isFinished()) {
            // An endValue of exactly 1 skips the item check and goes straight to sending.
            if (proto.endValue > 1) {
               int monsterId = screen.playerRoster.findItemIndex(proto.endValue);
               if (!screen.match.scheduler.has(monsterId, 1)) {
                  ObjectMapIterator iterator = ((ListenerSet)this.listeners.store).iterator();

                  while (iterator.hasNext()) {
                     DoorLockHandler listener = (DoorLockHandler)iterator.next();
                     listener.showLockedMessage(monsterId);
                  }

                  // Returns early so no packet is sent once the listeners have been told.
                  return;
               }
            }

            // The coordinates go into a PairPacket2 that becomes the packet's item.
            OwnerPayloadRecord packet = new OwnerPayloadRecord();
            PairPacket2 position = new PairPacket2();
            position.first = x;
            position.second = y;
            packet.item = position;
            screen.sendPacket(packet);
         }
      }
   }

   // The name the door action (ActionHandler5 kind 0) uses for markIfNeeded.
   public final void publish(int x, int y) {
      markIfNeeded(x, y);
   }
}
