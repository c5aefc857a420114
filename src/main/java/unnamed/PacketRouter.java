/*
 * Forwards a decoded packet to the event session of the owner's match. It reads an entity id, a
 * record and, for placements, a tier from fields whose names differ per packet class. kind fixes
 * the packet class for the router's lifetime, and a packet of any other class fails the cast with
 * ClassCastException.
 */
package unnamed;

/**
 * Packet routing endpoint for the game.
 *
 */
public final class PacketRouter implements Handler2 {

    public final EntityPacketHandler owner;

    /**
     * kind picks the packet class accept expects: 0 and any kind above 2 update an entity, while 1
     * and 2 move one.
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
                int entityId = update.count;
                Tier tier = update.rank;
                PairPacket2 record = update.name;
                // The last argument to placeEntry is false here and true in the default branch;
                // apart from the packet class, it is the only difference between the two placement
                // paths.
                owner.client.match.events.placeEntry(entityId, tier, record, false);
                return;
            }
            case 1: {
                IntAndRecordPacket request = (IntAndRecordPacket) packet;
                int entityId = request.first;
                PairPacket2 record = request.pair;
                owner.client.match.events.relocateEntry(entityId, record);
                return;
            }
            case 2: {
                SlotPacket slotPacket = (SlotPacket) packet;
                int entityId = slotPacket.count;
                PairPacket2 record = slotPacket.body;
                owner.client.match.events.relocateEntry(entityId, record);
                return;
            }
            default: {
                TradeRequestPacket update = (TradeRequestPacket) packet;
                int entityId = update.sequence;
                Tier tier = update.body;
                PairPacket2 record = update.header;
                owner.client.match.events.placeEntry(entityId, tier, record, true);
                return;
            }
        }
    }
}
