package unnamed;

public final class GameVersion {
}
// SKELETON
