package unnamed;

/**
 * The body of a message; its class follows the message kind.
 */
public interface MessageBody {
}
