package unnamed;

/**
 * The settings service: the game and the store of SettingsOwners told of every change.
 */
public final class SettingsContext {
    public final GameContext game;
    public final DataStore listenerHolder;

    public SettingsContext(GameContext game) {
        this.game = game;
        this.listenerHolder = new DataStore(16);
    }
}
