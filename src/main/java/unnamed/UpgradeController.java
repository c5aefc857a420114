package unnamed;

/**
 * The locker upgrade's controller: the game client it sends through and the registry of the
 * views that show its notices.
 */
public final class UpgradeController {
    public final GameClient client;
    public final DataStore registry;

    public UpgradeController(GameClient client, DataStore registry) {
        this.client = client;
        this.registry = registry;
    }
}
