package unnamed;

/**
 * Map settings the server sends: the map used as the jail.
 */
public final class MapSettings {
    public int jailMapId;
}
