package unnamed;

/**
 * A text the server sends to this player alone.
 */
public final class DirectMessage {
    public String text;
}
