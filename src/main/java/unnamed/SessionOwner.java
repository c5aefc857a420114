package unnamed;

/**
 * The jukebox service of a game: the JukeboxController views that are told of jukebox changes,
 * and the handlers of the jukebox packets the server sends (family CODE_19). A controller adds
 * itself to listeners when it is built and removes itself on dispose.
 */
public final class SessionOwner {
    public final GameContext client;
    public final DataStore events;
    // The names the jukebox views use for client and events (the same objects).
    public final GameContext game;
    public final DataStore listeners;

    public SessionOwner(GameContext client) {
        this.client = client;
        this.game = client;
        // Each OwnerDispatcher kind casts the packet to the class registered beside it.
        client.registerHandler(CodeMessagePacket.class, new OwnerDispatcher(this, 0));
        client.registerHandler(IntParam.class, new OwnerDispatcher(this, 1));
        client.registerHandler(TieredRecord.class, new OwnerDispatcher(this, 2));
        client.registerHandler(IndexedIntPacket.class, new OwnerDispatcher(this, 3));
        client.registerHandler(IntValuePacket.class, new OwnerDispatcher(this, 4));
        client.registerHandler(IntValueElement.class, new OwnerDispatcher(this, 5));
        this.events = new DataStore(16);
        this.listeners = this.events;
    }

    /**
     * The player clicked the jukebox cell at (x, y): the server is asked for the jukebox (ListNode:
     * the cell); its answer (CodeMessagePacket, OwnerDispatcher 0) opens the song panels.
     */
    public final void choose(int x, int y) {
        ListNode open = new ListNode();
        open.items = new PairPacket2();
        open.items.first = x;
        open.items.second = y;
        this.client.sendPacket(open);
    }
}
