package unnamed;

/**
 * The item records' service: it takes the item packets into the match's event state and tells its
 * listeners (BindingListeners) when the records are frozen or thawed. The handlers are registered
 * on construction; a listener joins with listeners.add and leaves with listeners.remove.
 */
public final class BindingHub {
    public final GameContext context;
    public final DataStore listeners;

    public BindingHub(GameContext context) {
        this.context = context;
        context.registerHandler(ItemPacket2.class, new EventDispatcher3(this, 0));
        context.registerHandler(IdListsPacket.class, new EventDispatcher3(this, 1));
        context.registerHandler(PageKeyV3.class, new EventDispatcher3(this, 3));
        this.listeners = new DataStore(16);
    }
}
