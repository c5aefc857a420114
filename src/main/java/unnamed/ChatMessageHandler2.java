package unnamed;

/**
 * Hands one number to each chat listener, picked by kind: 7 is the measured latency in
 * milliseconds, 8 the play time in minutes, 6 the spell selected for a target (SpellTargetNotifier). The jukebox views take 4, a song index that their song
 * list selects, and 5, a song that now plays (jbox music). Other kinds carry a number or a text
 * for listeners that take no action on them.
 */
public final class ChatMessageHandler2 implements Handler2 {
    public final int value;
    public final int kind;
    public final String text;

    public ChatMessageHandler2(int value, int kind) {
        this.value = value;
        this.kind = kind;
        this.text = null;
    }

    public ChatMessageHandler2(int value, String text) {
        this.value = value;
        this.kind = -1;
        this.text = text;
    }

    @Override
    public final void accept(Object listener) {
        switch (this.kind) {
            case 4:
                ((SettingsDialog) ((JukeboxController) listener).host.disposables.get(SettingsDialog.class)).updateSelection(this.value);
                return;
            case 5:
                ((GameClient) ((JukeboxController) listener).host.game).audioBridge.queueTrack(2, this.value, false, true);
                return;
            case 6:
                // The spell now selected, waiting for its target (0 for none), in the log.
                if (this.value > 0) {
                    SpellTargetNotifier notifier = (SpellTargetNotifier) listener;
                    notifier.view.mainMenu.footerPanel.logLabeled(ClientMessage.SPELL, notifier.game.getViewport().getSpellData(this.value).name);
                }
                return;
            case 7:
                ((ChatListener) listener).onLatency(this.value);
                return;
            case 8:
                ((ChatListener) listener).onPlayTime(this.value);
                return;
            default:
                return;
        }
    }
}
