package unnamed;

import java.util.ArrayList;

/**
 * Roster event: a one-byte count, then that many records.
 */
public final class RosterEvent {
    public int count;
    public ArrayList entries;
    public int length;
}
