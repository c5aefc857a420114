/*
 * Gathers one answer per step of a ChoiceMenu. Each apply adds the answer, then either asks the
 * menu for the next option or, after the last item, sends all collected answers in one
 * AnswerPacket.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemCollector implements Transform {
   public final ChoiceMenu owner;
   public final ArrayList collected;
   public final int index;
   public final List items;

   public ItemCollector(ChoiceMenu owner, ArrayList collected, int index, List items) {
      this.owner = owner;
      this.collected = collected;
      this.index = index;
      this.items = items;
   }

   @Override
   public final Object apply(Object value) {
      String answer = (String)value;
      ArrayList collected = this.collected;
      collected.add(answer);
      List items = this.items;
      int lastIndex = items.size() - 1;
      ChoiceMenu menu = this.owner;
      int index = this.index;
      // With three items, indexes 0 and 1 return false; index 2 returns true, but it sends only
      // when the tracker count is 0.
      if(index < lastIndex) {
         menu.showOption(items, collected, index + 1);
         return Boolean.FALSE;
      } else {
         GameContext context = menu.store.bus;
         ServiceRegistry2 match = context.match;
         ListPage events = match.tracker;
         if(events.count == 0) {
            int status = match.status;
            int start = events.start;
            // The match status goes in as questionId and the tracker start as attemptId.
            AnswerPacket packet = new AnswerPacket();
            packet.questionId = status;
            packet.attemptId = start;
            packet.answers = collected;
            context.sendPacket(packet);
         }

         return Boolean.TRUE;
      }
   }
}
