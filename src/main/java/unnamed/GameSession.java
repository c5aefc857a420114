/*
 * Canvas bound to a Session. Disposing it disposes the canvas first and then closes the session's
 * pipeline.
 */
package unnamed;

public final class GameSession extends Canvas {

    public final Session owner;

    public GameSession(Session owner, Loader buffer) {
        super(buffer);
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        super.dispose();
        this.owner.pipeline.close();
    }
}
