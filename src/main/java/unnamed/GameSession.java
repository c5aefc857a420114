package unnamed;

public final class GameSession extends Canvas {

    public final Session owner;

    public GameSession(Session owner, Writer buffer) {
        super(buffer);
        this.owner = owner;
    }

    @Override
    public final void onExit() {
        // Closes the owner's pipeline after the base exit handling has run.
        super.onExit();
        this.owner.pipeline.close();
    }
}
