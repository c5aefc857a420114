/*
 * Subscribes one EventDispatcher5 to the bus for each of five message classes and creates a
 * DataStore cache built with 16. Each dispatcher receives this registry and a distinct index from
 * 0 to 4, in registration order.
 */
package unnamed;

public final class EventRegistry2 {
    public final GameContext bus;

    public final DataStore cache;

    public EventRegistry2(GameContext bus) {
        this.bus = bus;
        bus.registerHandler(
                AmountValue.class,
                new EventDispatcher5(this, 0)
        );
        bus.registerHandler(
                SimpleField.class,
                new EventDispatcher5(this, 1)
        );
        bus.registerHandler(
                PlayerProfilePacket.class,
                new EventDispatcher5(this, 2)
        );
        bus.registerHandler(
                TableRecord.class,
                new EventDispatcher5(this, 3)
        );
        bus.registerHandler(
                MessageEnvelope.class,
                new EventDispatcher5(this, 4)
        );
        cache = new DataStore(16);
    }
}
