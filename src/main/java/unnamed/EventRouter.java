package unnamed;

/**
 * Service that applies the world and party updates from the server through NetworkSyncHandler,
 * one handler kind per packet type, and tells its listeners (WorldListenerBinding) about them.
 */
public final class EventRouter {
    public final GameContext bus;
    public final DataStore listeners;

    public EventRouter(GameContext bus) {
        this.bus = bus;
        bus.registerHandler(UseSkillPacket.class, new NetworkSyncHandler(this, 0));
        bus.registerHandler(RosterEvent.class, new NetworkSyncHandler(this, 1));
        bus.registerHandler(PartyChange.class, new NetworkSyncHandler(this, 2));
        bus.registerHandler(RemovalEvent.class, new NetworkSyncHandler(this, 3));
        bus.registerHandler(BatchUpdate.class, new NetworkSyncHandler(this, 4));
        bus.registerHandler(ProtocolMessage.class, new NetworkSyncHandler(this, 5));
        bus.registerHandler(NestedDataPacket.class, new NetworkSyncHandler(this, 6));
        this.listeners = new DataStore(16);
    }
}
