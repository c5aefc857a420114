/*
 * Registers PriestEventHandler modes 0, 1 and 2 on the bus for three message classes, each bound
 * to this registry, then creates its DataStore with argument 16.
 */
package unnamed;

public final class EventRegistry3 {
    public final GameContext bus;
    public final DataStore registry;

    public EventRegistry3(GameContext bus) {
        this.bus = bus;
        bus.registerHandler(IntValuePacket4.class, new PriestEventHandler(this, 0));
        bus.registerHandler(TypedElement.class, new PriestEventHandler(this, 1));
        bus.registerHandler(NamedValuePacket.class, new PriestEventHandler(this, 2));
        registry = new DataStore(16);
    }

}
