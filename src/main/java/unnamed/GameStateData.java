package unnamed;

public final class GameStateData {
}
// SKELETON
