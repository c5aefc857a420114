/*
 * Pairs four message classes with callback objects on the game context: StateConsumer with codes 0
 * and 1, and ErrorMessage with codes 10 and 11. onUpdate stores a byte payload in the preferences
 * entry keyed by the match cache's extra value. It then sends a PayloadMessage carrying that same
 * key and the current match status.
 */
package unnamed;

public final class ActionEventHandler
{
    public final GameContext context;
    public final DataStore listeners;
    
    public ActionEventHandler(final GameContext context) {
        this.context = context;
        context.registerHandler(WarpRecord.class, new StateConsumer(this, 0));
        context.registerHandler(PacketWarp.class, new StateConsumer(this, 1));
        context.registerHandler(AbstractEncodable.class, new ErrorMessage(10, this));
        context.registerHandler(WarpExit.class, new ErrorMessage(11, this));
        this.listeners = new DataStore(16);
    }
    
    public final void onUpdate(final ByteArrayPayload payload) {
        final GameContext context = this.context;
        final int extra = context.match.cache.extra;
        // The key read on the line above is reused as the reply's first field, so the response
        // names the entry just written.
        context.preferences.getEntry(extra).setData(payload.data);
        final int status = context.match.status;
        final PayloadMessage response = new PayloadMessage();
        response.second = status;
        response.first = extra;
        context.sendPacket(response);
    }
}
