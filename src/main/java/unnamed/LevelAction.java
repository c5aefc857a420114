package unnamed;

public final class LevelAction {
}
// SKELETON
