package unnamed;

/**
 * Marks the load parameters of the game's services (GameConfig).
 */
public interface GameModule {
}
