package unnamed;

public final class PlayerRank {
}
// SKELETON
