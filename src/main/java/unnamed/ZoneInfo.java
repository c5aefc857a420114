package unnamed;

/**
 * A zone of the world, by id.
 */
public final class ZoneInfo {
    public int id;
}
