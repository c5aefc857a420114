package unnamed;

public final class GameInstance {
}
// SKELETON
