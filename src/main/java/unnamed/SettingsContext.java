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

    /**
     * The whisper setting: stages "game.chat.whispers" in the preferences editor, like the other
     * toggles, and applies it to the chat settings service at once.
     */
    public final void setEnabled(boolean enabled) {
        DataStore prefs = (DataStore) ((ConstructorHandle) this.game.appComponents.bufferHandle).target;
        if ((android.content.SharedPreferences.Editor) prefs.store == null) {
            prefs.store = ((android.content.SharedPreferences) prefs.context).edit();
        }
        ((android.content.SharedPreferences.Editor) prefs.store).putBoolean("game.chat.whispers", enabled);
        ((ChatSettings) this.game.serviceLocator.get(ChatSettings.class)).setWhisperEnabled(enabled);
    }
}
