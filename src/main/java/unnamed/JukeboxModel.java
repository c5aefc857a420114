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
}
