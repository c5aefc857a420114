package unnamed;

public final class GamePlayer {
}
// SKELETON
