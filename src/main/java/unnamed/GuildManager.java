package unnamed;

public final class GuildManager {
}
// SKELETON
