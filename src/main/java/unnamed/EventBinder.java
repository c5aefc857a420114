/*
 * Registers one handler per packet class on the game context when constructed, each an
 * ActionHandler2 on this binder told apart by index 0 to 2. It reads title and subtitle text from
 * the context's current match model. selectIndex sends the model's width together with a chosen
 * index.
 */
package unnamed;

import java.util.Iterator;

public final class EventBinder {
   public static final Comparator2 SHARED_HANDLER = new Comparator2(2);
   public final GameContext bus;
   public final DataStore cache;

   public EventBinder(GameContext bus) {
      this.bus = bus;
      bus.registerHandler(QuestListPacket.class, new ActionHandler2(this, 0));
      bus.registerHandler(PageRecord.class, new ActionHandler2(this, 1));
      bus.registerHandler(StringListPacket.class, new ActionHandler2(this, 2));
      this.cache = new DataStore(16);
   }

   /**
    * Returns the text of the first left item whose code equals model.height, or "" when none
    * matches; the loop repeats only through continue, so each pass either skips one item or
    * returns.
    */
   public final String getTitle() {
      LayoutData model = this.bus.match.model;
      Iterator iterator = model.leftItems.iterator();

      NamedPacket item;
      while(true) {
         if(iterator.hasNext()) {
            item = (NamedPacket)iterator.next();
            if(model.height != item.code.intValue()) {
               continue;
            }
         } else {
            item = null;
         }

         if(item != null) {
            return item.text;
         }

         return "";
      }
   }

   /**
    * model.width is used as the entry index. An absent entry gives "", but a present one expects
    * the npc file to hold its record.
    */
   public final String getSubtitle() {
      GameContext bus = this.bus;
      ServiceRegistry2 match = bus.match;
      int width = match.model.width;
      CompositeRecord record = (CompositeRecord)match.events.outboundStates.get(width);
      if(record != null) {
         return bus.playerRoster.getNpcData(record.end).name;
      } else {
         return "";
      }
   }

   // The name some callers use for getTitle.
   public final String getName() {
      return getTitle();
   }

   // The name some callers use for getSubtitle.
   public final String getDescription() {
      return getSubtitle();
   }

   /**
    * The index is sent as given, with no range check here.
    */
   public final void selectIndex(int index) {
      GameContext bus = this.bus;
      int width = bus.match.model.width;
      SlotPacket2 packet = new SlotPacket2();
      packet.first = width;
      packet.second = index;
      bus.sendPacket(packet);
   }
}
