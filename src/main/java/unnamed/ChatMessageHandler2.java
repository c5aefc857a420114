package unnamed;

/**
 * Hands one number to each chat listener, picked by kind: 7 is the measured latency in
 * milliseconds, 8 the play time in minutes. The jukebox views take 4, a song index that their song
 * list selects, and 5, a song that now plays (jbox music). The kill feed takes 0, the arena's
 * launch. Other kinds carry a number or a text for listeners that take no action on them.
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
            case 0: {
                // The arena's launch (MessageDispatcher, to the kill feed's listeners): a line of
                // the screen tab, as the arena's other lines.
                KillFeedNotifier notifier = (KillFeedNotifier) listener;
                ServerLoginScreen line = new ServerLoginScreen(notifier.context);
                line.setMode(ChatChannel2.SERVER);
                line.setSelectedItem(PlayerIconType.WARNING);
                line.useServerAddress();
                line.setAddressFor(ClientMessage.ARENA_LAUNCHED);
                notifier.tradePanel.mainMenu.toolbar.post(ResourceScope.SCR, line);
                return;
            }
            case 4:
                ((SettingsDialog) ((JukeboxController) listener).host.disposables.get(SettingsDialog.class)).updateSelection(this.value);
                return;
            case 5:
                ((GameClient) ((JukeboxController) listener).host.game).audioBridge.queueTrack(2, this.value, false, true);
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
