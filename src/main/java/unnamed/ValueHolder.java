/*
 * Mutable holder pairing an arbitrary value with an int count.
 */
package unnamed;

public final class ValueHolder {

	public Object value;
	public int count;

}
