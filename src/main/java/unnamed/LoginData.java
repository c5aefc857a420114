package unnamed;

/**
 * Payload of a LoginReply; its class follows the reply code (CharacterListData on success).
 */
public interface LoginData {
}
