package unnamed;

/**
 * What a chat event reads of the game: the parts of the session state it needs, the chat text
 * filter and the stored preferences. Built from the context each time an event arrives, so it
 * always reads the match of the current connection.
 */
public final class ChatSession {

    public final State state;
    public final TextFilter chatFilter;
    public final DataStore preferences;

    public ChatSession(GameContext context) {
        this.state = new State(context.match);
        this.chatFilter = context.sequence;
        this.preferences = context.preferences;
    }

    /**
     * The session state as chat sees it: the ignore list (the social lists), the local player, the
     * party (lookup: its members and views) and what party chat keeps beside it.
     */
    public static final class State {
        public final DataFiles ignoreList;
        public final PlayerStats2 player;
        public final DataStore lookup;
        public final Party party;

        public State(ServiceRegistry2 match) {
            this.ignoreList = match.social;
            this.player = match.cache;
            this.lookup = match.lookup;
            this.party = match.partyChat;
        }
    }
}
