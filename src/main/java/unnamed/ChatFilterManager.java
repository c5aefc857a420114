/*
 * Handles outgoing chat for a GameContext. The constructor wires a ChatEventDispatcher for each of
 * fifteen packet types, each keyed by a distinct number, and it keeps ChatListener objects in
 * listeners to receive notices. sendChat first runs the flood check, which records a timestamp
 * whenever it allows a message. It then applies the context's filter, updates the label, notifies
 * listeners and sends the packet. getChannelByPrefix and applyAccent are standalone text helpers
 * that read match state from the context.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ChatFilterManager
{
	public final GameContext context;
	/**
	 * Its store is read as a ListenerSet of ChatListener entries, notified on flood, on rejection
	 * and on sent messages.
	 */
	public final DataStore listeners;

	public ChatFilterManager(final GameContext context)
	{
		this.context = context;
		context.registerHandler(StringPairPacket2.class, new ChatEventDispatcher(this, 0));
		context.registerHandler(ChatMessagePacket.class, new ChatEventDispatcher(this, 11));
		context.registerHandler(PacketData2.class, new ChatEventDispatcher(this, 12));
		context.registerHandler(TextPair.class, new ChatEventDispatcher(this, 13));
		context.registerHandler(PageKey.class, new ChatEventDispatcher(this, 14));
		context.registerHandler(PacketData.class, new ChatEventDispatcher(this, 1));
		context.registerHandler(NamedRef.class, new ChatEventDispatcher(this, 2));
		context.registerHandler(ChatTextPacket.class, new ChatEventDispatcher(this, 3));
		context.registerHandler(TextRecord.class, new ChatEventDispatcher(this, 4));
		context.registerHandler(PacketText.class, new ChatEventDispatcher(this, 5));
		context.registerHandler(StringPairPacket.class, new ChatEventDispatcher(this, 6));
		context.registerHandler(PongPacket.class, new ChatEventDispatcher(this, 7));
		context.registerHandler(StringValuePacket.class, new ChatEventDispatcher(this, 8));
		context.registerHandler(StringPacket.class, new ChatEventDispatcher(this, 9));
		context.registerHandler(StringNode.class, new ChatEventDispatcher(this, 10));
		this.listeners = new DataStore(16);
	}

	// Allows at most three messages within ten seconds
	public final boolean checkFloodLimit()
	{
		// Timestamps of recently allowed messages, in nanoseconds, live in a LongRingQueue held by
		// this limiter.
		final ActionHandler4 limiter = this.context.match.stats.events;
		final long now = Clock.now().nanos;
		final LongRingQueue queue = (LongRingQueue) limiter.payload;
		while (queue.size > 0) {
			if (queue.size == 0) {
				throw new NoSuchElementException("Queue is empty.");
			}
			// Entries at least ten seconds old (10000 * 1000000 ns) are dropped from the head; the
			// queue is in time order, so the first recent entry stops the loop. For example, with
			// entries at 0, 2 and 4 s and now at 11 s, only the 0 s entry goes.
			if (now < 10000 * 1000000L + queue.items[queue.head]) {
				break;
			}
			((LongRingQueue) limiter.payload).poll();
		}
		final LongRingQueue queue2 = (LongRingQueue) limiter.payload;
		final int size = queue2.size;
		// Below three remaining entries the message is allowed and a fresh timestamp is recorded;
		// in the example above two remain, so the message passes.
		if (size < 3) {
			queue2.add(Clock.now().nanos);
			return true;
		}
		// At the limit nothing is recorded and every listener shows the flood notice.
		final ListenerSet set = (ListenerSet) this.listeners.store;
		final ObjectMapIterator iterator = set.iterator();
		while (iterator.hasNext()) {
			((ChatListener) iterator.next()).panel.mainMenu.footerPanel.showNotice(ClientMessage.TALK_FLOOD_PROTECTION);
		}
		return false;
	}

	/**
	 * Picks the channel whose prefix equals the first character; an empty string or an unmatched
	 * character gives PUBLIC.
	 */
	public final ChatChannel getChannelByPrefix(final String s)
	{
		if (s.isEmpty()) {
			return ChatChannel.PUBLIC;
		}
		final char char1 = s.charAt(0);
		ChatChannel channel = ChatChannel.PUBLIC;
		final ChatChannel[] values = ChatChannel.VALUES;
		final int length = values.length;
		int n = 0;
		while (true) {
			if (n >= length) {
				channel = ChatChannel.PUBLIC;
				break;
			}
			channel = values[n];
			if (char1 == channel.prefix) {
				break;
			}
			++n;
		}
		final int ordinal = channel.ordinal();
		// Channels with ordinal 5 or 6 are given only when the player's level is at least 3; below
		// that, PUBLIC is returned instead.
		if (ordinal != 5 && ordinal != 6 || this.context.match.cache.stats.level >= 3) {
			return channel;
		}
		return ChatChannel.PUBLIC;
	}

	/**
	 * Returns the text unchanged when it is null or empty, or unless a current task exists and is
	 * unfinished; otherwise it garbles the text at random in three passes.
	 */
	public final String applyAccent(String s)
	{
		final Task task = (Task) this.context.match.sequenceHolder.current;
		if (task == null || task.isFinished()) {
			return s;
		}
		if (s == null || s.isEmpty()) {
			return s;
		}
		final StringBuilder sb = new StringBuilder(s);
		// sb.length() is read on every step and an inserted character is visited next, so
		// insertions can chain: an inserted 'j' may itself be doubled by the 40% rule.
		for (int i = 0; i < sb.length(); ++i) {
			final char char1 = sb.charAt(i);
			final char lowerCase = Character.toLowerCase(char1);
			if (((lowerCase == 'e') || (lowerCase == 'a')) && MathUtils.randomBoolean(0.7f)) {
				sb.insert(i + 1, 'j');
			}
			else if (((lowerCase == 'u') || (lowerCase == 'o')) && MathUtils.randomBoolean(0.7f)) {
				sb.insert(i + 1, 'w');
			}
			else if (char1 == 'i' && MathUtils.randomBoolean(0.4f)) {
				sb.insert(i + 1, 'u');
			}
			else if (char1 != ' ' && MathUtils.randomBoolean(0.4f)) {
				sb.insert(i + 1, char1);
			}
		}
		for (int j = 0; j < sb.length(); ++j) {
			final char lowerCase2 = Character.toLowerCase(sb.charAt(j));
			// Each vowel, including any added above, becomes '*' with probability 1/12.
			if ((lowerCase2 == 'a' || lowerCase2 == 'e' || lowerCase2 == 'i' || lowerCase2 == 'o' || lowerCase2 == 'u') && MathUtils.randomBoolean(0.083333336f)) {
				sb.setCharAt(j, '*');
			}
		}
		for (int k = 0; k < sb.length(); ++k) {
			if (sb.charAt(k) == ' ' && MathUtils.randomBoolean(0.3f)) {
				// The inserted text ends with a space that this loop later reaches, so several
				// "*hic* " can follow one space.
				sb.insert(k + 1, "*hic* ");
			}
		}
		s = sb.toString();
		return s;
	}

	public final void sendChat(final String s)
	{
		// A message blocked by the flood limit is dropped here; checkFloodLimit has already
		// notified listeners.
		if (!this.checkFloodLimit()) {
			return;
		}
		final GameContext context = this.context;
		final String filtered = context.sequence.filter(s);
		// A null result from the filter means the message is refused: only listeners hear about it
		// and nothing is sent.
		if (filtered == null) {
			final ListenerSet set = (ListenerSet) this.listeners.store;
			final ObjectMapIterator iterator = set.iterator();
			while (iterator.hasNext()) {
				((ChatListener) iterator.next()).onMessageRejected();
			}
			return;
		}
		final WorldSession session = context.match.events;
		session.applyLabel(session.selectedId, filtered);
		final String playerName = context.match.cache.name;
		final ListenerSet set2 = (ListenerSet) this.listeners.store;
		final ObjectMapIterator iterator2 = set2.iterator();
		while (iterator2.hasNext()) {
			((ChatListener) iterator2.next()).onMessage(playerName, filtered, true);
		}
		// The packet carries the text as typed, while the label and listeners got the filtered
		// text.
		final StringPacket3 o = new StringPacket3();
		o.text = s;
		context.sendPacket(o);
	}
}
