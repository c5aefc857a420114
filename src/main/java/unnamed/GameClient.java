package unnamed;

public final class GameClient {
}
// SKELETON
