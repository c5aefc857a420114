package unnamed;

/**
 * Gives the player list screens the game context, for the ignore list of the current match.
 */
public final class StoreNavigatorHolder {
    public final GameContext context;

    public StoreNavigatorHolder(GameContext context) {
        this.context = context;
    }
}
