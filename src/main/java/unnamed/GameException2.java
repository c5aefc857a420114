/*
 * Unchecked exception whose constructors pass a message, a cause or both to RuntimeException.
 */
package unnamed;

public final class GameException2 extends RuntimeException {
    public GameException2(final String s) {
        super(s);
    }

    public GameException2(final String s, final int n) {
        super(s);
    }

    public GameException2(final String s, final Exception ex) {
        super(s, ex);
    }

    public GameException2(final String s, final Throwable t) {
        super(s, t);
    }

    public GameException2(final Throwable t) {
        super(t);
    }
}
