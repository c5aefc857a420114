package unnamed;

/**
 * Common type of the small value records that compare by their fields (IdHolder IntKey IntValueBox IntValueHolder SeriesKey IntValue2).
 */
public interface Keyed2 {
}
