/*
 * Test over two ints, an index and a value, that reports whether they match.
 */
package unnamed;

public interface IntPairPredicate {
	boolean matches(int index, int value);
}
