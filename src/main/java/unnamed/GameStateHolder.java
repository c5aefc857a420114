package unnamed;

/**
 * Holds the game context and its own GameStateData, created fresh for each instance.
 */
public final class GameStateHolder extends TickableActor {

	public final AbstractScreen game;
	public final GameStateData state;
	/** The overlay shown for each TransitionKind (the sleep screen...), kept until it is replaced. */
	public final java.util.EnumMap tasks = new java.util.EnumMap(TransitionKind.class);

	public GameStateHolder(AbstractScreen game) {
		this.game = game;
		this.state = new GameStateData();
	}

	/**
	 * Shows actor as the overlay of the TransitionKind with that ordinal (1 is SLEEP) and records
	 * it under that kind, so a later overlay of the same kind can take it away first.
	 */
	public final void addAt(int kind, Actor actor) {
		this.tasks.put(TransitionKind.values()[kind], actor);
		this.addChild(actor);
	}
}
