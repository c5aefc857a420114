package unnamed;

/**
 * A list row and the entry it shows.
 */
public final class EntryRow {
    public final EntryInfo info;

    public EntryRow(EntryInfo info) {
        this.info = info;
    }
}
