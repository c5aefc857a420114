package unnamed;

/**
 * The skill trainer's controller: the game client it sends through and the registry of jukebox
 * style listeners that show its notices.
 */
public final class TrainerController {
    public final GameClient client;
    public final DataStore registry;

    public TrainerController(GameClient client, DataStore registry) {
        this.client = client;
        this.registry = registry;
    }
}
