/*
 * Unchecked game exception with the four usual RuntimeException constructors, each passing its
 * arguments straight to the superclass.
 */
package unnamed;

public final class GameException extends RuntimeException {

    public GameException() {
        super();
    }

    public GameException(String message) {
        super(message);
    }

    public GameException(String message, Throwable cause) {
        super(message, cause);
    }

    public GameException(Throwable cause) {
        super(cause);
    }
}
