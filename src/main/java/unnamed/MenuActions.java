package unnamed;

/**
 * What a player's context menu acts on: the game with its world and players.
 */
public final class MenuActions {
    public final GameClient game;

    public MenuActions(GameClient game) {
        this.game = game;
    }
}
