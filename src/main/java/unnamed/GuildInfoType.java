package unnamed;

/**
 * Which guild information a GuildInfoRequest asks for.
 */
public enum GuildInfoType {
    MEMBER_INFO,
    ACCESS_INFO,
    ACCESS_DETAILS
}
