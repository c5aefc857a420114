package unnamed;

/**
 * Sends the party requests through the game context.
 */
public final class PartyManager {
    public final GameContext context;

    public PartyManager(GameContext context) {
        this.context = context;
    }
}
