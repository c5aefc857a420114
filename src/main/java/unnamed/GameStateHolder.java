package unnamed;

/**
 * Holds the game context and its own GameStateData, created fresh for each instance.
 */
public final class GameStateHolder extends TickableActor {

	public final AbstractScreen game;
	public final GameStateData state;

	public GameStateHolder(AbstractScreen game) {
		this.game = game;
		this.state = new GameStateData();
	}
}
