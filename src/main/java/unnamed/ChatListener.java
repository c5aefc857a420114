package unnamed;

/**
 * Shows chat on a game panel. Each message becomes a line in the chat tabs: local talk in the
 * screen tab, global talk in the global tab, party and guild talk in the group tab and everything
 * from the server in the system tab. A line carries the sender's name, coloured by channel, and
 * an icon. Lines the player sent are marked with the sent-note icon.
 */
public final class ChatListener implements Disposable, CharHandler {
    public final AbstractScreen screen;
    public final TradePanel panel;
    public final ChatFilterManager filterManager;

    /**
     * Registers this listener on the chat filter's listeners; dispose removes it again. The
     * panel's chat input (the title bar's text) reports its characters here.
     */
    public ChatListener(AbstractScreen screen, TradePanel panel) {
        this.screen = screen;
        this.panel = panel;
        this.filterManager = (ChatFilterManager) screen.getScreenManager().serviceLocator.get(ChatFilterManager.class);
        this.filterManager.listeners.add(this);
        panel.mainMenu.titleBar.textView.textListener = this;
    }

    /**
     * Enter in the chat input sends what it holds (CommandDispatcher's send, which picks the
     * channel by the text's first character), as Enter in the login form logs in.
     */
    @Override
    public final void onChar(TextInputWidget input, char character) {
        if ((character == '\n' || character == '\r') && input.stage != null) {
            new CommandDispatcher(this, input, input.stage, this.panel.gameScreen, 1).accept(null);
        }
    }

    @Override
    public final void dispose() {
        this.filterManager.listeners.remove(this);
    }

    /** Talk of the player's own in the current channel. */
    public final void onChannelMessage(String sender, String text) {
        post(ResourceScope.SCR, ChatChannel2.DEFAULT, PlayerIconType.NOTE_SEND, sender, text);
    }

    /** Talk near the player; the message also rises above the speaker. */
    public final void onLocalMessage(String sender, String text) {
        onLocalMessage(sender, text, false);
    }

    public final void onLocalMessage(String sender, String text, boolean fromSelf) {
        post(ResourceScope.SCR, ChatChannel2.DEFAULT, fromSelf ? PlayerIconType.NOTE_SEND : PlayerIconType.CHAT_BUBBLE,
                sender, text);
    }

    /** What the player just said aloud. */
    public final void onMessage(String sender, String text, boolean fromSelf) {
        onLocalMessage(sender, text, fromSelf);
    }

    /** A message the player sent that the server is to deliver. */
    public final void onOutgoingMessage(String sender, String text) {
        post(ResourceScope.SCR, ChatChannel2.DEFAULT, PlayerIconType.NOTE_SEND, sender, text);
    }

    public final void onGlobalMessage(String sender, String text, boolean fromSelf) {
        post(ResourceScope.GLB, ChatChannel2.DEFAULT, fromSelf ? PlayerIconType.NOTE_SEND : PlayerIconType.MEGAPHONE,
                sender, text);
    }

    public final void onGuildMessage(String sender, String text, boolean fromSelf) {
        post(ResourceScope.GRP, ChatChannel2.GUILD, fromSelf ? PlayerIconType.NOTE_SEND : PlayerIconType.PLAYER_GUILD,
                sender, text);
    }

    public final void onPartyMessage(String sender, String text, boolean fromSelf) {
        post(ResourceScope.GRP, ChatChannel2.PARTY, fromSelf ? PlayerIconType.NOTE_SEND : PlayerIconType.PLAYER_PARTY,
                sender, text);
    }

    /** A party member's message; it is also shown in the screen tab. */
    public final void onPartyMemberMessage(String sender, String text, boolean fromSelf) {
        onPartyMessage(sender, text, fromSelf);
        post(ResourceScope.SCR, ChatChannel2.PARTY, PlayerIconType.PLAYER_PARTY, sender, text);
    }

    public final void onOwnPartyMessage(String sender, String text) {
        onPartyMessage(sender, text, true);
    }

    /**
     * A private message, in the whisper tab of the other player (sender); fromSelf marks one the
     * player sent to sender, shown under the player's own name.
     */
    public final void onWhisper(String sender, String text, boolean fromSelf) {
        ServerLoginScreen entry = new ServerLoginScreen(this.screen);
        entry.setMode(ChatChannel2.PRIVATE);
        entry.setSelectedItem(fromSelf ? PlayerIconType.NOTE_SEND : PlayerIconType.NOTE);
        entry.setAddress(fromSelf ? this.filterManager.context.match.cache.name : sender);
        entry.setLoginName(text);
        this.panel.mainMenu.toolbar.bindWhisper(sender, entry);
    }

    /**
     * A message from the server; level 1 is a server notice, 2 an admin message and 3 an
     * announcement.
     */
    public final void onSystemMessage(int level, String text) {
        ChatChannel2 mode;
        PlayerIconType icon;
        switch (level) {
            case 2:
                mode = ChatChannel2.ADMIN;
                icon = PlayerIconType.GAME_MASTER;
                break;
            case 3:
                mode = ChatChannel2.ANNOUNCE;
                icon = PlayerIconType.MEGAPHONE;
                break;
            default:
                mode = ChatChannel2.SERVER;
                icon = PlayerIconType.SYSTEM;
                break;
        }
        ServerLoginScreen entry = new ServerLoginScreen(this.screen);
        entry.setMode(mode);
        entry.setSelectedItem(icon);
        entry.useServerAddress();
        entry.setLoginName(text);
        this.panel.mainMenu.toolbar.bindEntry(ResourceScope.SYS, entry);
    }

    /** The measured round trip to the server, in milliseconds. */
    public final void onLatency(int milliseconds) {
        onSystemMessage(1, TextUtils.format("%s ms", Integer.valueOf(milliseconds)));
    }

    /** The player's total play time, in minutes. */
    public final void onPlayTime(int minutes) {
        onSystemMessage(1, TextUtils.formatDuration(minutes));
    }

    /** The chat filter refused the message; the footer says so. */
    public final void onMessageBlocked() {
        this.panel.mainMenu.footerPanel.logWarning(ClientMessage.TALK_FILTERED);
    }

    /** The flood limit refused the message; the footer says so. */
    public final void onMessageRejected() {
        this.panel.mainMenu.footerPanel.logWarning(ClientMessage.TALK_FLOOD_PROTECTION);
    }

    private void post(ResourceScope scope, ChatChannel2 mode, PlayerIconType icon, String sender, String text) {
        ServerLoginScreen entry = new ServerLoginScreen(this.screen);
        entry.setMode(mode);
        entry.setSelectedItem(icon);
        entry.setAddress(sender);
        entry.setLoginName(text);
        this.panel.mainMenu.toolbar.bindEntry(scope, entry);
    }
}
