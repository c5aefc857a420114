/*
 * Applies equipment messages to an EquipmentModel's match state. kind is fixed at construction and
 * chooses how accept reads the message: 0 a ControlPacket, 1 an IntValuePacket3, 2 a HeaderRecord,
 * and any other value a CharacterDataPacket. Kind 2 and the default kind update the events and
 * basic stats, put a TileEntry into the scheduler and write the item's slot in the sender's
 * EquipmentSet. They repeat that slot write on the buffered EquipmentSet, and notify the
 * listeners, only when the buffered profile's count equals the selected id.
 */
package unnamed;

public final class MessageHandler implements Handler2 {
   public final int kind;
   public final EquipmentModel owner;

   public MessageHandler(EquipmentModel owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void accept(Object message) {
      switch(this.kind) {
         case 0: {
            ControlPacket packet = (ControlPacket)message;
            EquipmentModel owner = this.owner;
            GameContext context = owner.context;
            // The buffer holds the buffered equipment (first), the packet footer (second) and the
            // packet header (third); the later kinds read third back as a ProfileData.
            Localizer buffer = context.match.buffer;
            buffer.second = packet.footer;
            buffer.third = packet.header;
            ((EquipmentSet)buffer.first).applyFrom(packet.body);
            // The body also goes to the sender's set only when the header's count equals the
            // selected id; the listeners are told in either case.
            if(context.match.events.selectedId == packet.header.count.intValue()) {
               context.match.sender.applyFrom(packet.body);
            }

            owner.listeners.forEach(new EventDispatcher(24));
            break;
         }
         case 1: {
            int value = ((IntValuePacket3)message).optionalValue;
            this.owner.context.match.scheduler.setValue(value);
            break;
         }
         case 2: {
            HeaderRecord record = (HeaderRecord)message;
            RecordHeader header = record.header;
            EquipmentModel owner = this.owner;
            GameContext context = owner.context;
            context.match.events.update(header);
            ResultMessage footer = record.footer;
            context.match.cache.applyBasicStats(footer);
            int chestId = record.length;
            ChestDefinition chest = context.playerRoster.getItemData(chestId);
            TileEntry entry = new TileEntry(chestId, 1, chest);
            // Kind 2 always adds an entry with count 1, where the default kind updates one with
            // the packet's height as its count.
            context.match.scheduler.add(entry);
            Category category = chest.category;
            int offset = record.offset;
            EquipmentSet sender = context.match.sender;
            // fromItem gives null for a category and offset that have no slot; then no slot is
            // cleared, but the stats and scheduler changes above still stand.
            EquipmentSlot slot = EquipmentSlot.fromItem(category, offset);
            if(slot != null) {
               // Writing 0 empties the slot; the default kind writes the item's chestId instead.
               sender.set(slot, 0);
            }

            ServiceRegistry2 match = context.match;
            Localizer buffer = match.buffer;
            ProfileData profile = (ProfileData)buffer.third;
            // A null buffered profile skips the second slot write and the listener loop.
            if(profile != null && match.events.selectedId == profile.count.intValue()) {
               EquipmentSet equipment = (EquipmentSet)buffer.first;
               EquipmentSlot ownSlot = EquipmentSlot.fromItem(category, offset);
               if(ownSlot != null) {
                  equipment.set(ownSlot, 0);
               }

               ObjectMapIterator iterator = ((ListenerSet)owner.listeners.store).iterator();

               while(iterator.hasNext()) {
                  ((SettingsController)iterator.next()).applyProfile();
               }
            }
            break;
         }
         default: {
            CharacterDataPacket packet = (CharacterDataPacket)message;
            RecordHeader header = packet.header;
            EquipmentModel owner = this.owner;
            GameContext context = owner.context;
            context.match.events.update(header);
            ResultMessage body = packet.body;
            context.match.cache.applyBasicStats(body);
            int chestId = packet.width;
            int count = packet.height;
            DataFiles roster = context.playerRoster;
            ChestDefinition chest = roster.getItemData(chestId);
            TileEntry entry = new TileEntry(chestId, count, chest);
            context.match.scheduler.update(entry);
            Category category = roster.getItemData(chestId).category;
            int depth = packet.depth;
            Localizer buffer = context.match.buffer;
            EquipmentSet equipment = context.match.sender;
            EquipmentSlot slot = EquipmentSlot.fromItem(category, depth);
            if(slot != null) {
               equipment.set(slot, chestId);
            }

            ProfileData profile = (ProfileData)buffer.third;
            if(profile != null && context.match.events.selectedId == profile.count.intValue()) {
               EquipmentSet sender = (EquipmentSet)buffer.first;
               EquipmentSlot senderSlot = EquipmentSlot.fromItem(category, depth);
               if(senderSlot != null) {
                  sender.set(senderSlot, chestId);
               }

               // As in kind 2, listeners are notified only when the buffered profile is the
               // player's own.
               ObjectMapIterator iterator = ((ListenerSet)owner.listeners.store).iterator();

               while(iterator.hasNext()) {
                  ((SettingsController)iterator.next()).applyProfile();
               }
            }
            break;
         }
      }

   }

   /**
    * Hands a message that DeferredCall put off to the handler, as if it had just arrived; extra
    * is not used.
    */
   public static void deliver(MessageHandler handler, String message, int extra) {
      handler.accept(message);
   }
}
