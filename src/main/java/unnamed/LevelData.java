package unnamed;

public final class LevelData {
}
// SKELETON
