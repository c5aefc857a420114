package unnamed;

/**
 * Incoming game event: its kind (whose first value picks the event and whose second is the match
 * kind) and its key.
 */
public final class EventData {
    public IntPair15 kind;
    public Key key;
}
