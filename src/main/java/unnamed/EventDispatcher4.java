/*
 * Applies party-related server events for a PartyEventHandler; kind fixes which event type accept
 * expects and how it is applied. Several branches edit the shared party map at
 * eventBus.match.lookup, whose context is an OrderedObjectMap keyed by member id, and then call
 * onMemberChanged or onMemberRemoved on the PartyPresenter listeners held in that store. Other
 * branches relay chat text, reply codes or level changes to the handler's members. Branches that
 * edit an existing member look it up by id first and skip notification when the member is absent.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * kind and owner are fixed at construction. The object passed to accept must match the event type
 * that kind's branch casts to.
 */
public final class EventDispatcher4 implements Consumer2 {
   public final int kind;
   public final PartyEventHandler owner;

   public EventDispatcher4(PartyEventHandler owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void accept(Object owner) {
      switch (this.kind) {
         case 0: {
            // Kind 0 relays chat only while the "game.interactions" preference is true, which is
            // also the value used when the preference is unset. The SharedPreferences instance is
            // reached through the event bus's buffer handle.
            ChatMessage message = (ChatMessage)owner;
            PartyEventHandler handler = this.owner;
            DataStore members = handler.members;
            SharedPreferences prefs = (SharedPreferences)((DataStore)((ConstructorHandle)handler.eventBus.appComponents.bufferHandle).target).context;
            if (prefs.getBoolean("game.interactions", true)) {
               int senderId = message.index;
               String text = message.text;
               // A decremented group of 1 or 2 is forwarded to every member as a RequestAction of
               // the same kind, carrying the sender id and text. Any other group is ignored.
               switch (MathUtil.decrementChecked(message.header.group)) {
                  case 1:
                     members.forEach(new RequestAction(senderId, 1, text));
                     break;
                  case 2:
                     members.forEach(new RequestAction(senderId, 2, text));
               }
            }
            break;
         }
         case 1: {
            // The payload's type follows the reply code and is cast inside each case: IdNamePair
            // for 1 and AlreadyInYourPartyData for 2. Case 3 does not read it.
            AlreadyInPartyReply response = (AlreadyInPartyReply)owner;
            DataStore members = this.owner.members;
            Keyed payload = response.replyCodeData;
            // Ordinal 1 dispatches a ChatMessageHandler, 2 shows a notice, and 3 reports a full
            // group in both chat and the status bar.
            switch (MathUtil.decrementChecked(response.replyCode.major)) {
               case 1: {
                  String name = ((IdNamePair)payload).name;
                  members.forEach(new ChatMessageHandler(2, name));
                  break;
               }
               case 2: {
                  String name = ((AlreadyInYourPartyData)payload).name;
                  ObjectMapIterator presenters = ((ListenerSet)members.store).iterator();

                  while(presenters.hasNext()) {
                     ((PartyPresenter)presenters.next()).showNotice(name);
                  }
                  break;
               }
               case 3: {
                  ObjectMapIterator presenters = ((ListenerSet)members.store).iterator();

                  while(presenters.hasNext()) {
                     PartyPresenter presenter = (PartyPresenter)presenters.next();
                     TradePanel view = presenter.screen;
                     MenuScreen2 chat = view.mainMenu.toolbar;
                     // Each presenter gets its own ServerLoginScreen entry on the ERROR channel
                     // with the NOTE_DISCARD icon, posted to chat under SYS.
                     ServerLoginScreen entry = new ServerLoginScreen(presenter.context);
                     entry.setMode(ChatChannel2.ERROR);
                     entry.setSelectedItem(PlayerIconType.NOTE_DISCARD);
                     ClientMessage full = ClientMessage.THE_GROUP_IS_FULL;
                     entry.setAddressFor(full);
                     chat.post(ResourceScope.SYS, entry);
                     view.mainMenu.footerPanel.showError(full);
                  }
               }
            }
            break;
         }
         case 2: {
            ArrayList members = ((StatusList)owner).entries;
            PartyEventHandler handler = this.owner;
            // Replaces the whole party, then dispatches EventDispatcher(25) to members.
            handler.eventBus.match.lookup.updateAll(members);
            handler.members.forEach(new EventDispatcher(25));
            break;
         }
         case 3: {
            // put stores the member under its id, replacing any earlier entry with that id, and
            // every party listener then receives onMemberChanged.
            StatusMessage member = ((PayloadRecord)owner).payload;
            PartyEventHandler handler = this.owner;
            DataStore party = handler.eventBus.match.lookup;
            ((OrderedObjectMap)party.context).put(member.id, member);
            ObjectMapIterator partyListeners = ((ListenerSet)((DataStore)party.store).store).iterator();

            while(partyListeners.hasNext()) {
               ((PartyPresenter)partyListeners.next()).onMemberChanged(member);
            }

            ObjectMapIterator presenters = ((ListenerSet)handler.members.store).iterator();

            // only null-checks the registered presenters
            while(presenters.hasNext()) {
               ((PartyPresenter)presenters.next()).getClass();
            }
            break;
         }
         case 4: {
            // getClass() null-checks the id before the map removal. onMemberRemoved fires for
            // every listener even when no member had that id, but the chat notice is sent only
            // when remove returned a member.
            Integer memberId = ((IntegerNode)owner).value;
            memberId.getClass();
            PartyEventHandler handler = this.owner;
            DataStore party = handler.eventBus.match.lookup;
            StatusMessage removed = (StatusMessage)((OrderedObjectMap)party.context).remove(memberId);
            ObjectMapIterator partyListeners = ((ListenerSet)((DataStore)party.store).store).iterator();

            while(partyListeners.hasNext()) {
               ((PartyPresenter)partyListeners.next()).onMemberRemoved(memberId);
            }

            if (removed != null) {
               String name = removed.name;
               handler.members.forEach(new ChatMessageHandler(1, name));
            }
            break;
         }
         case 5: {
            IntPayload2 payload = (IntPayload2)owner;
            PartyEventHandler handler = this.owner;
            // Pending party changes are flushed before each presenter's context receives
            // applyIndex with 16.
            handler.eventBus.match.lookup.flushPending();
            ObjectMapIterator presenters = ((ListenerSet)handler.members.store).iterator();

            while(presenters.hasNext()) {
               MathUtil.applyIndex(((PartyPresenter)presenters.next()).context, 16);
            }
            break;
         }
         case 6: {
            java.util.List members = ((EntryListPacket)owner).entries;
            // Like kind 2 this replaces the party map, but no EventDispatcher is sent to members.
            this.owner.eventBus.match.lookup.updateAll(members);
            break;
         }
         case 7: {
            // Both boxed values are null-checked with getClass() before the lookup. A known member
            // gets the new score and an onMemberChanged call; an unknown id changes nothing.
            IntPairPacket4 packet = (IntPairPacket4)owner;
            Integer memberId = packet.first;
            memberId.getClass();
            Integer value = packet.second;
            value.getClass();
            DataStore party = this.owner.eventBus.match.lookup;
            StatusMessage member = (StatusMessage)((OrderedObjectMap)party.context).get(memberId);
            if (member != null) {
               member.score = value;
               ObjectMapIterator partyListeners = ((ListenerSet)((DataStore)party.store).store).iterator();

               while(partyListeners.hasNext()) {
                  ((PartyPresenter)partyListeners.next()).onMemberChanged(member);
               }
            }
            break;
         }
         default: {
            ListPacketField packet = (ListPacketField)owner;
            GameContext game = this.owner.eventBus;
            ArrayList entries = packet.items;
            int size = entries.size();
            int index = 0;

            // Only entries with a level above 0 are processed. For such an entry, a known member
            // gets the new level and listeners are notified, while the events counter for that id
            // is incremented even when the member is not in the party map. For example, the
            // entries (7, 3) and (8, 0) update member 7 and its counter, and skip 8 entirely.
            while(index < size) {
               Object entry = entries.get(index);
               index++;
               TriValue update = (TriValue)entry;
               Integer memberId = update.first;
               int id = memberId;
               Integer level = update.second;
               if (level.intValue() > 0) {
                  DataStore party = game.match.lookup;
                  StatusMessage member = (StatusMessage)((OrderedObjectMap)party.context).get(memberId);
                  if (member != null) {
                     member.level = level;
                     ObjectMapIterator partyListeners = ((ListenerSet)((DataStore)party.store).store).iterator();

                     while(partyListeners.hasNext()) {
                        ((PartyPresenter)partyListeners.next()).onMemberChanged(member);
                     }
                  }

                  game.match.events.incrementCounter(id);
               }
            }
         }
      }

   }
}
