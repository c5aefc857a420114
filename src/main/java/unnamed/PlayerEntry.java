package unnamed;

public final class PlayerEntry {
}
// SKELETON
