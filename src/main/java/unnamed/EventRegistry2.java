package unnamed;

public final class EventRegistry2 {
    public final GameContext bus;

    public final DataStore cache;

    /**
     * Each message type gets its own handler index, 0 to 4. The cache is assigned only after
     * registration, so a handler that runs during construction sees it as null.
     */
    public EventRegistry2(GameContext bus) {
        this.bus = bus;
        bus.registerHandler(
                AmountValue.class,
                new RegistrationHandler(this, 0)
        );
        bus.registerHandler(
                SimpleField.class,
                new RegistrationHandler(this, 1)
        );
        bus.registerHandler(
                PlayerProfilePacket.class,
                new RegistrationHandler(this, 2)
        );
        bus.registerHandler(
                ResetPacket.class,
                new RegistrationHandler(this, 3)
        );
        bus.registerHandler(
                MessageEnvelope.class,
                new RegistrationHandler(this, 4)
        );
        cache = new DataStore(16);
    }
}
