package unnamed;

/**
 * A game service that GameContext builds and keeps in its service locator under this class. No
 * file asks it for anything beyond being built with the context, so it only holds the context.
 */
public final class BattleService {
    public final GameContext context;

    public BattleService(GameContext context) {
        this.context = context;
    }
}
