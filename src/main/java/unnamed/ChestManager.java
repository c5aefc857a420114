package unnamed;

public final class ChestManager {
}
// SKELETON
