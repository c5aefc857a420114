/*
 * On construction, registers a handler for ReplyPacket2 on the given context, passing this
 * registry to it, then creates a DataStore of size 16.
 */
package unnamed;

public final class ServiceRegistry {

    public final GameContext events;

    public final DataStore cache;

    public ServiceRegistry(GameContext hub) {
        super();
        this.events = hub;
        {
            Class<ReplyPacket2> cls = ReplyPacket2.class;
            DispatchConsumer4 fn = new DispatchConsumer4(21, this);
            hub.registerHandler(cls, fn);
        }

        final int size = 16;
        this.cache = new DataStore(size);
    }

}
