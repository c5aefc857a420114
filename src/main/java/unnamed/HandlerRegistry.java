/*
 * On construction, registers handlers for ConnectionLostPacket and RangeValue on the context, both
 * dispatching back to this object by index.
 */
package unnamed;

public final class HandlerRegistry {

	public final GameContext context;
	public final DataStore cache;

	public HandlerRegistry(GameContext context) {
		this.context = context;

		// Handlers

		context.registerHandler(ConnectionLostPacket.class, new ActionDispatcher4(this, 0));
		context.registerHandler(RangeValue.class, new ActionDispatcher4(this, 1));
		cache = new DataStore(16);
	}
}
