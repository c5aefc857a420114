package unnamed;

/**
 * The jukebox service of a game: the JukeboxController views that are told of jukebox changes.
 * A controller adds itself to listeners when it is built and removes itself on dispose.
 */
public final class JukeboxModel {
    public final GameContext game;
    public final DataStore listeners;

    public JukeboxModel(GameContext game) {
        this.game = game;
        this.listeners = new DataStore(16);
    }

    /**
     * The player clicked the jukebox cell at (x, y): every jukebox view opens its song panel
     * (EventDispatcher 15). A reading from the callers: nothing else names what a click does, and
     * no packet for it is known, so the cell position is not used.
     */
    public final void choose(int x, int y) {
        this.listeners.forEach(new EventDispatcher(15));
    }
}
