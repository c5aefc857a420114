package unnamed;

public final class PlayerSummary {
}
// SKELETON
