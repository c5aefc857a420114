package unnamed;

/**
 * Player event: the one-byte player id, and the bytes it took.
 */
public final class PlayerEvent {
    public int id;
    public int length;
}
