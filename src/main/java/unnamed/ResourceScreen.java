package unnamed;

/**
 * The screen listing the game's resources; opening an entry goes through its game.
 */
public final class ResourceScreen {
    public final GameScreen4 game;

    public ResourceScreen(GameScreen4 game) {
        this.game = game;
    }
}
