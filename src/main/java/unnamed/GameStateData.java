package unnamed;

/**
 * Per-holder game state of a GameStateHolder.
 */
public final class GameStateData {
}
