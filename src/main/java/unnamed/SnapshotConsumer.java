/*
 * Sends a listener a snapshot of a world session: the keys of the session's three maps become
 * three record lists, and then the listener receives the map layout before the entity lists.
 */
package unnamed;

import j$.util.Iterator$_EL;

import java.util.ArrayList;

public final class SnapshotConsumer implements Consumer2 {

	public final WorldSession source;

	public SnapshotConsumer(final WorldSession source) {
		this.source = source;
	}

	@Override public final void accept(final Object o) {
		final ClientListener client = (ClientListener) o;
		final ObjectBody clients = new ObjectBody();
		clients.itemRecords = new ArrayList<>();
		clients.compositeRecords = new ArrayList<>();
		clients.guildRecords = new ArrayList<>();
		final WorldSession origin = this.source;
		// Each ListCollector gets a different first argument (0, 1 or 2) and appends to its own
		// list in the map's iteration order.
		Iterator$_EL.forEachRemaining(origin.inboundStates.keySet(),new ListCollector(0,clients.itemRecords));
		Iterator$_EL.forEachRemaining(origin.outboundStates.keySet(),new ListCollector(1,clients.compositeRecords));
		Iterator$_EL.forEachRemaining(origin.entries.keySet(),new ListCollector(2,clients.guildRecords));
		// Taken after the list is filled, so it equals the number of keys in entries.
		clients.guildCount = clients.guildRecords.size();
		client.loadMap(origin.layout);
		client.loadEntities(clients);
	}
}
