package unnamed;

/**
 * The data of a WelcomeCodePacket; its class follows the welcome code.
 */
public interface Message {
}
