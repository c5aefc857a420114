package unnamed;

/**
 * The chat settings service: whether whispers are shown. PlayerDataHandler sets it from the
 * "game.chat.whispers" preference when a character is selected.
 */
public final class ChatSettings {
    public final GameContext context;
    public boolean whisperEnabled = true;

    public ChatSettings(GameContext context) {
        this.context = context;
    }

    public final void setWhisperEnabled(boolean enabled) {
        this.whisperEnabled = enabled;
    }
}
