package unnamed;

/**
 * The data of a GuildReplyPacket; its class follows the reply code.
 */
public interface GuildReplyData {
}
