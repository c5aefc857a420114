package unnamed;

/**
 * A player of the roster, by name.
 */
public final class PlayerEntry {
    public String name;
}
