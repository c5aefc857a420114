package unnamed;

public final class GuildEvent {
}
// SKELETON
