package unnamed;

public final class GuildDetails {
}
// SKELETON
