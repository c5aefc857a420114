/*
 * Routes incoming chat and status packets to the registered ChatListener set, with the branch
 * chosen by the kind given at construction. Most kinds build a fresh ChatSession from the
 * manager's context. They drop the message if the sender is ignored or the chat filter returns
 * null, and otherwise call one listener method per listener. Kinds 1 and 11 also record a member's
 * last message, and the default kind shows speech bubbles before notifying. Other kinds forward
 * plain text or a ping time with no filtering.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;

public final class ChatEventDispatcher implements Consumer2 {

	/**
	 * Selects the branch in accept: values 0 to 13 have their own branch, and any other value
	 * takes the party-message default.
	 */
	public final int kind;
	public final ChatFilterManager context;

	public ChatEventDispatcher(ChatFilterManager context, int kind) {
		this.kind = kind;
		this.context = context;
	}

	@Override
	public final void accept(Object o) {
		// Each branch casts o to the packet type of its kind, so a packet of another type throws
		// ClassCastException.
		switch (kind) {
			case 0: {
				// For outgoing messages the sender comes from the packet key. Listeners get only
				// the sender and the filtered text, with no self flag.
				StringPairPacket2 packet = (StringPairPacket2) o;
				String sender = packet.key;
				ChatFilterManager manager = this.context;
				ChatSession session = new ChatSession(manager.context);
				if (!session.state.ignoreList.isIgnored(sender)) {
					String filtered = session.chatFilter.filter(packet.value);
					if (filtered != null) {
						sender.equalsIgnoreCase(session.state.player.name);
						ObjectMapIterator it = ((ListenerSet) manager.listeners.store).iterator();
						while (it.hasNext()) {
							((ChatListener) it.next()).onOutgoingMessage(sender, filtered);
						}
					}
				}
				return;
			}
			case 1: {
				PacketData packet = (PacketData) o;
				// sessionId indexes the session's member lookup. An unknown index yields null, and
				// the message is dropped.
				int index = packet.sessionId;
				ChatFilterManager manager = this.context;
				ChatSession session = new ChatSession(manager.context);
				StatusMessage member = (StatusMessage) ((OrderedObjectMap) session.state.lookup.context).get(index);
				if (member != null) {
					String sender = member.name;
					if (!session.state.ignoreList.isIgnored(sender)) {
						String filtered = session.chatFilter.filter(packet.playerName);
						if (filtered != null) {
							// The filtered text is stored as that member's last message before
							// listeners are told.
							session.state.party.setLastMessage(index, filtered);
							boolean fromSelf = sender.equalsIgnoreCase(session.state.player.name);
							ObjectMapIterator it = ((ListenerSet) manager.listeners.store).iterator();
							while (it.hasNext()) {
								((ChatListener) it.next()).onPartyMemberMessage(sender, filtered, fromSelf);
							}
						}
					}
				}
				return;
			}
			case 2: {
				NamedRef packet = (NamedRef) o;
				// Only broadcast notices (kind 1, read as Revision.UNKNOWN) are forwarded; other kinds are dropped without an
				// event.
				if (packet.ref == Revision.UNKNOWN) {
					String text = packet.name;
					// The notice text reaches listeners with no ignore-list check and no
					// filtering.
					this.context.listeners.forEach(new ChatMessageHandler(6, text));
				}
				return;
			}
			case 3: {
				ChatTextPacket packet = (ChatTextPacket) o;
				String sender = packet.sender;
				ChatFilterManager manager = this.context;
				ChatSession session = new ChatSession(manager.context);
				if (!session.state.ignoreList.isIgnored(sender)) {
					String filtered = session.chatFilter.filter(packet.message);
					if (filtered != null) {
						boolean fromSelf = sender.equalsIgnoreCase(session.state.player.name);
						ObjectMapIterator it = ((ListenerSet) manager.listeners.store).iterator();
						while (it.hasNext()) {
							((ChatListener) it.next()).onGlobalMessage(sender, filtered, fromSelf);
						}
					}
				}
				return;
			}
			case 4: {
				// Kinds 4 and 5 forward raw text to every listener through ChatMessageHandler,
				// using modes 5 and 4 respectively.
				String text = ((TextRecord) o).text;
				this.context.listeners.forEach(new ChatMessageHandler(5, text));
				return;
			}
			case 5: {
				String text = ((PacketText) o).text;
				this.context.listeners.forEach(new ChatMessageHandler(4, text));
				return;
			}
			case 6: {
				StringPairPacket packet = (StringPairPacket) o;
				ChatFilterManager manager = this.context;
				ChatSession session = new ChatSession(manager.context);
				// Whispers are delivered only while the "game.chat.whispers" preference is on,
				// which is true when unset. A null from the filter suppresses the whisper, and
				// listeners get the filtered message.
				if (manager.context.settings().getBoolean("game.chat.whispers", true)) {
					String sender = packet.name;
					if (!session.state.ignoreList.isIgnored(sender)) {
						String message = session.chatFilter.filter(packet.value);
						if (message != null) {
							boolean fromSelf = sender.equalsIgnoreCase(session.state.player.name);
							ObjectMapIterator it = ((ListenerSet) manager.listeners.store).iterator();
							while (it.hasNext()) {
								((ChatListener) it.next()).onWhisper(sender, message, fromSelf);
							}
						}
					}
				}
				return;
			}
			case 7: {
				PongPacket pong = (PongPacket) o;
				ChatFilterManager manager = this.context;
				// The match timeline's owner queues timestamps in the same nanosecond units as
				// Clock.now(). poll takes the head of the queue.
				LongRingQueue timer = (LongRingQueue) manager.context.match.timeline.owner;
				int elapsed;
				// -1 while no measurement is running
				if (timer.size == 0) {
					elapsed = -1;
				} else {
					// Elapsed time is in milliseconds: a queued 2,000,000,000 ns and a current
					// 2,045,000,000 ns give 45.
					elapsed = (int) ((Clock.now().nanos - timer.poll()) / 1000000L);
				}
				if (elapsed != -1) {
					// Only a measured time reaches listeners, through ChatMessageHandler2 with
					// mode 7.
					manager.listeners.forEach(new ChatMessageHandler2(elapsed, 7));
				}
				return;
			}
			case 8: {
				// Kinds 8, 9 and 10 pass their text unfiltered as system messages with levels 1, 3
				// and 2.
				String text = ((StringValuePacket) o).text;
				ObjectMapIterator it = ((ListenerSet) this.context.listeners.store).iterator();
				while (it.hasNext()) {
					((ChatListener) it.next()).onSystemMessage(1, text);
				}
				return;
			}
			case 9: {
				String text = ((StringPacket) o).text;
				ObjectMapIterator it = ((ListenerSet) this.context.listeners.store).iterator();
				while (it.hasNext()) {
					((ChatListener) it.next()).onSystemMessage(3, text);
				}
				return;
			}
			case 10: {
				String text = ((StringNode) o).value;
				ObjectMapIterator it = ((ListenerSet) this.context.listeners.store).iterator();
				while (it.hasNext()) {
					((ChatListener) it.next()).onSystemMessage(2, text);
				}
				return;
			}
			case 11: {
				ChatMessagePacket packet = (ChatMessagePacket) o;
				String sender = packet.sender;
				ChatFilterManager manager = this.context;
				ChatSession session = new ChatSession(manager.context);
				if (!session.state.ignoreList.isIgnored(sender)) {
					String filtered = session.chatFilter.filter(packet.message);
					if (filtered != null) {
						sender.equalsIgnoreCase(session.state.player.name);
						ObjectMapIterator it = ((ListenerSet) manager.listeners.store).iterator();
						while (it.hasNext()) {
							((ChatListener) it.next()).onOwnPartyMessage(sender, filtered);
						}
						// The local player's own party line is stored under party.selfIndex after
						// listeners have been notified.
						Party party = session.state.party;
						party.setLastMessage(party.selfIndex, filtered);
					}
				}
				return;
			}
			case 12: {
				PacketData2 packet = (PacketData2) o;
				ChatFilterManager manager = this.context;
				ChatSession session = new ChatSession(manager.context);
				ArrayList entries = packet.entries;
				int size = entries.size();
				int i = 0;
				while (i < size) {
					Object item = entries.get(i);
					// i is advanced before any continue, so skipping an ignored or filtered-out
					// entry still moves on. Each entry is checked on its own.
					i++;
					NameEntry entry = (NameEntry) item;
					String sender = entry.title;
					if (session.state.ignoreList.isIgnored(sender)) {
						continue;
					}
					String filtered = session.chatFilter.filter(entry.subtitle);
					if (filtered == null) {
						continue;
					}
					boolean fromSelf = sender.equalsIgnoreCase(session.state.player.name);
					ObjectMapIterator it = ((ListenerSet) manager.listeners.store).iterator();
					while (it.hasNext()) {
						((ChatListener) it.next()).onLocalMessage(sender, filtered, fromSelf);
					}
				}
				return;
			}
			case 13: {
				// This is the same as one entry of kind 12, taken from a single TextPair.
				TextPair packet = (TextPair) o;
				String sender = packet.first;
				ChatFilterManager manager = this.context;
				ChatSession session = new ChatSession(manager.context);
				if (!session.state.ignoreList.isIgnored(sender)) {
					String filtered = session.chatFilter.filter(packet.second);
					if (filtered != null) {
						boolean fromSelf = sender.equalsIgnoreCase(session.state.player.name);
						ObjectMapIterator it = ((ListenerSet) manager.listeners.store).iterator();
						while (it.hasNext()) {
							((ChatListener) it.next()).onLocalMessage(sender, filtered, fromSelf);
						}
					}
				}
				return;
			}
			default: {
				PageKey packet = (PageKey) o;
				// pageNumber carries the member index. It is unboxed for the lookup and passed
				// boxed to isHidden.
				Integer memberIndex = packet.pageNumber;
				int index = memberIndex;
				ChatFilterManager manager = this.context;
				ChatSession session = new ChatSession(manager.context);
				StatusMessage member = (StatusMessage) ((OrderedObjectMap) session.state.lookup.context).get(index);
				if (member != null) {
					String sender = member.name;
					if (!session.state.ignoreList.isIgnored(sender)) {
						String filtered = session.chatFilter.filter(packet.title);
						if (filtered != null) {
							Party party = session.state.party;
							// Bubbles are skipped for hidden members, but listeners below are
							// still notified.
							if (!party.isHidden(memberIndex)) {
								ObjectMapIterator views = ((ListenerSet) ((DataStore) session.state.lookup.store).store).iterator();
								while (views.hasNext()) {
									// Each party presenter's game screen is asked for that
									// member's character actor, and a null actor gets no bubble.
									CharacterActor actor = ((PartyPresenter) views.next()).screen.gameScreen.game.getSpell(index);
									if (actor != null) {
										actor.showBubble(PartyMode.PARTY, filtered);
									}
								}
							}
							boolean fromSelf = sender.equalsIgnoreCase(session.state.player.name);
							ObjectMapIterator it = ((ListenerSet) manager.listeners.store).iterator();
							while (it.hasNext()) {
								((ChatListener) it.next()).onPartyMessage(sender, filtered, fromSelf);
							}
						}
					}
				}
				return;
			}
		}
	}
}
