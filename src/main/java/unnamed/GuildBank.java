package unnamed;

public final class GuildBank {
}
// SKELETON
