package unnamed;

public enum GuildUpdateType {
}
// SKELETON
