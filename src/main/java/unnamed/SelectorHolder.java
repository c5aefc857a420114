package unnamed;

/**
 * Gives a style selector the game context whose match it styles.
 */
public final class SelectorHolder {
    public final GameContext game;

    public SelectorHolder(GameContext game) {
        this.game = game;
    }
}
