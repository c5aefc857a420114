package unnamed;

public final class RankingConfig {
}
// SKELETON
