package unnamed;

/**
 * Which part of the guild a GuildUpdatePacket changes.
 */
public enum GuildUpdateType {
    DESCRIPTION,
    RANK_NAMES
}
