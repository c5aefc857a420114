package unnamed;

public final class GameClock {
}
// SKELETON
