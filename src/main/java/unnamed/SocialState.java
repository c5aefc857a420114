package unnamed;

/**
 * The friends and ignore lists' side of the game.
 */
public final class SocialState {
    public final GameContext game;

    public SocialState(GameContext game) {
        this.game = game;
    }
}
