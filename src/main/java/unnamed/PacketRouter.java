package unnamed;

/**
 * Packet routing endpoint for the game.
 *
 */
public final class PacketRouter implements Handler2 {

    public final EntityPacketHandler owner;

    /**
     * kind picks the packet class accept expects: 0 and any kind above 2 update an entity, while 1
     * and 2 remove one.
     */
    public final int kind;

    public PacketRouter(EntityPacketHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object packet) {
        switch (kind) {
            case 0: {
                PlayerKey update = (PlayerKey) packet;
                int entityId = update.entityId;
                Tier tier = update.tier;
                EntityRecord record = update.record;
                owner.client.state.entities.updateEntity(entityId, tier, record, false);
                return;
            }
            case 1: {
                TradeRequestPacket request = (TradeRequestPacket) packet;
                int entityId = request.entityId;
                EntityRecord record = request.record;
                owner.client.state.entities.removeEntity(entityId, record);
                return;
            }
            case 2: {
                SlotPacket slotPacket = (SlotPacket) packet;
                int entityId = slotPacket.entityId;
                EntityRecord record = slotPacket.record;
                owner.client.state.entities.removeEntity(entityId, record);
                return;
            }
            default: {
                IntAndRecordPacket update = (IntAndRecordPacket) packet;
                int entityId = update.entityId;
                Tier tier = update.tier;
                EntityRecord record = update.record;
                // Same as kind 0 except that the last argument is true instead of false.
                owner.client.state.entities.updateEntity(entityId, tier, record, true);
                return;
            }
        }
    }
}
