package unnamed;

/**
 * Handles the entity packets of family CODE_9 (FieldType level 8), the twin of EventBinder2's
 * family CODE_39: each of the four decoded packets gets a PacketRouter, whose kind names the
 * class it casts to. The routes go to the session's WorldSession.
 */
public final class EntityPacketHandler {
    public final GameContext client;

    public EntityPacketHandler(GameContext client) {
        this.client = client;
        client.registerHandler(PlayerKey.class, new PacketRouter(this, 0));
        client.registerHandler(IntAndRecordPacket.class, new PacketRouter(this, 1));
        client.registerHandler(SlotPacket.class, new PacketRouter(this, 2));
        client.registerHandler(TradeRequestPacket.class, new PacketRouter(this, 3));
    }
}
