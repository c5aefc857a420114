package unnamed;

/**
 * Name and description of an entry, as a list row shows them.
 */
public interface EntryInfo {
    String getName();

    String getDescription();
}
