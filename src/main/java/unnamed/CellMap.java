package unnamed;

/**
 * The object tiles of a map renderer by their cell position.
 */
public final class CellMap extends ObjectMap<Object, Object> {
}
