package unnamed;

public final class GameInterface {
}
// SKELETON
