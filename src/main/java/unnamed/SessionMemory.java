package unnamed;

/**
 * What the session remembers between packets: the current id and the selection.
 */
public final class SessionMemory {
    public int currentId;
    public Localizer selection;
}
