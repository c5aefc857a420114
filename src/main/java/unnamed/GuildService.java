package unnamed;

public final class GuildService {
}
// SKELETON
