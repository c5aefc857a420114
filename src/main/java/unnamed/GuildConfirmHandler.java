package unnamed;

public final class GuildConfirmHandler {
}
// SKELETON
