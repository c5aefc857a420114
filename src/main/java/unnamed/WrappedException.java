/*
 * A checked exception that carries a message together with its causing throwable.
 */
package unnamed;

public final class WrappedException extends Exception {

	public WrappedException(String exception, Throwable throwable) {
		super(exception, throwable);
	}
}
