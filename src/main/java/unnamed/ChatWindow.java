package unnamed;

/**
 * The chat window: the tab now active and the channel list it switches.
 */
public final class ChatWindow {
    public Object activeTab;
    public final ChatScreen chatScreen;

    public ChatWindow(ChatScreen chatScreen) {
        this.chatScreen = chatScreen;
    }
}
