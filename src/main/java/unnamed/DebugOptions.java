package unnamed;

/**
 * Switches of the debug chat commands. noWalls starts off and is flipped by its command.
 */
public final class DebugOptions {
    public boolean noWalls;
}
