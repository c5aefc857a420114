package unnamed;

/**
 * What a chat event reads of the game: the session state (the context's match), the chat text
 * filter and the stored preferences. Built from the context each time an event arrives, so it
 * always holds the match of the current connection.
 */
public final class ChatSession {

    public final ServiceRegistry2 state;
    public final TextFilter chatFilter;
    public final DataStore preferences;

    public ChatSession(GameContext context) {
        this.state = context.match;
        this.chatFilter = context.sequence;
        this.preferences = context.preferences;
    }
}
