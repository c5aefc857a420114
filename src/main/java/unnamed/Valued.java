package unnamed;

/**
 * Common type of the small value records that compare by their fields (IntHolder2 IntValue IntWrapper ValuedInt).
 */
public interface Valued {
}
