package unnamed;

/**
 * The session of the logged in account: the channel its requests go out on.
 */
public final class PlayerSession {
    public GameContext channel;
}
