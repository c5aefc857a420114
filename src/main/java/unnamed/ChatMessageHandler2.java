package unnamed;

/**
 * Hands one number to each chat listener, picked by kind: 0 is the arena's launch for the kill
 * feed, 3 the guild bank's total for the guild's presenters (Connection), 6 the spell selected for
 * a target (SpellTargetNotifier), 7 the measured latency in milliseconds, 8 the play time in
 * minutes. The jukebox views take 4, a song index that their song list selects, and 5, a song that
 * now plays (jbox music). Built with a text, it carries another guild member's talk (the speaker's
 * number and the text) to the guild's presenters (Connection).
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
            case 3: {
                // The guild bank's total after a deposit (GuildEventHandler 6), on the bank page
                // as the bank's answer (GuildEventHandler 5) shows it.
                GuildScreen screen = ((Connection) listener).ui.components.get(GuildScreen.class);
                ((BulletLabel) screen.bankField.content).setInfo(
                        screen.owner.localizer().format("%s %s", ClientMessage.GUILD_BANK_INFO_1, this.value));
                return;
            }
            case 4:
                ((JukeboxController) listener).host.disposables.get(SettingsDialog.class).updateSelection(this.value);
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
                if (this.text != null) {
                    // Another member's guild talk (PacketNamedEntry, GuildEventHandler 10): the
                    // speaker's number and the text, a line of the group tab under the speaker's
                    // name, as the party talk's; a speaker out of view or ignored is not heard.
                    GameContext game = ((Connection) listener).registry.app;
                    GuildData speaker = game.match.events.getEntry(this.value);
                    ChatSession session = new ChatSession(game);
                    String filtered = session.chatFilter.filter(this.text);
                    if (speaker != null && filtered != null && !session.state.ignoreList.isIgnored(speaker.name)) {
                        ChatFilterManager chat = (ChatFilterManager) game.serviceLocator.get(ChatFilterManager.class);
                        ObjectMapIterator it = ((ListenerSet) chat.listeners.store).iterator();
                        while (it.hasNext()) {
                            ((ChatListener) it.next()).onGuildMessage(speaker.name, filtered, false);
                        }
                    }
                }
                return;
        }
    }
}
