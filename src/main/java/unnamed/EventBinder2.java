/*
 * On construction, registers four message classes on the bus. Each gets a dispatch handler that
 * carries this binder and a distinct index from 0 to 3.
 */
package unnamed;

public final class EventBinder2 {
	public final GameContext bus;

	public EventBinder2(GameContext bus) {
		this.bus = bus;
		bus.registerHandler(CompositePacket2.class, new BusDispatchHandler(this, 0));
		bus.registerHandler(IntPairMessage.class, new BusDispatchHandler(this, 1));
		bus.registerHandler(IntPayload.class, new BusDispatchHandler(this, 2));
		bus.registerHandler(GameStatePacket.class, new BusDispatchHandler(this, 3));
	}

}
