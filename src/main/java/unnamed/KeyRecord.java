package unnamed;

/**
 * A key record; its class follows the kind of key.
 */
public interface KeyRecord {
}
