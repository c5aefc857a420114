package unnamed;

/**
 * A single-method predicate over RecordBase entries. It returns true when the entry is accepted.
 */
public interface ItemFilter {
    boolean accepts(RecordBase entry);
}
