package unnamed;

public enum GuildInfoType {
}
// SKELETON
