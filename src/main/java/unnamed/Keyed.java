package unnamed;

/**
 * Common type of the small value records that compare by their fields (IdNamePair).
 */
public interface Keyed {
}
