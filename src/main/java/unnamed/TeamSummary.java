package unnamed;

public final class TeamSummary {
}
// SKELETON
