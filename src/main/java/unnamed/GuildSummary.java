package unnamed;

public final class GuildSummary {
}
// SKELETON
