package unnamed;

/**
 * Forwards loot counters to its event hub.
 */
public final class LootMessageHandler {
    public final DataStore eventHub;

    public LootMessageHandler(DataStore eventHub) {
        this.eventHub = eventHub;
    }
}
