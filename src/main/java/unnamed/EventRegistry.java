/*
 * Registers a ResultHandler for each of five message types on the given bus. Each handler gets
 * this registry and its own index from 0 to 4. The DataStore is created only after every handler
 * is in place.
 */
package unnamed;

public final class EventRegistry {
    public final GameContext bus;
    public final DataStore cache;

    public EventRegistry(GameContext eventBus) {
        this.bus = eventBus;
        eventBus.registerHandler(QuestionnairePacket.class, new ResultHandler(this, 0));
        eventBus.registerHandler(ValueData.class, new ResultHandler(this, 1));
        eventBus.registerHandler(RefValue.class, new ResultHandler(this, 2));
        eventBus.registerHandler(OptionalIntPayload.class, new ResultHandler(this, 3));
        eventBus.registerHandler(IntMessage.class, new ResultHandler(this, 4));
        this.cache = new DataStore(16);
    }
}
