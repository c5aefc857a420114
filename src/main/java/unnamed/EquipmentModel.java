package unnamed;

/**
 * Keeps the equipment shown in the equipment window in step with the server: one MessageHandler
 * per packet type (0 the whole equipment, 1 a single value, 2 an item taken off, 3 an item put
 * on), and the listeners (SettingsController) that show it again.
 */
public final class EquipmentModel {
    public final GameContext context;
    public final DataStore listeners;

    public EquipmentModel(GameContext context) {
        this.context = context;
        context.registerHandler(ControlPacket.class, new MessageHandler(this, 0));
        context.registerHandler(IntValuePacket3.class, new MessageHandler(this, 1));
        context.registerHandler(HeaderRecord.class, new MessageHandler(this, 2));
        context.registerHandler(CharacterDataPacket.class, new MessageHandler(this, 3));
        this.listeners = new DataStore(16);
    }

    /**
     * Asks the server to put the item on, in the first (0) or second (1) slot of a pair. Nothing
     * changes here: the equipment follows the server's reply (MessageHandler kind 3).
     */
    public final void moveItem(int itemId, int subSlot) {
        PairPacket packet = new PairPacket();
        packet.first = itemId;
        packet.second = subSlot;
        this.context.sendPacket(packet);
    }

    /**
     * Asks the server to take the item off, from the first (0) or second (1) slot of a pair: the
     * drop of an item dragged off the equipment window (IntRange, under the key of the take-off's
     * reply, MessageHandler kind 2).
     */
    public final void bindKey(int itemId, int subSlot) {
        IntRange packet = new IntRange();
        packet.minValue = itemId;
        packet.maxValue = subSlot;
        this.context.sendPacket(packet);
    }

    /**
     * Asks the server for the equipment of the player with this id (a tap on a character). The
     * window follows the reply (MessageHandler kind 0).
     */
    public final void select(int playerId) {
        PaperdollRequest request = new PaperdollRequest();
        request.playerId = playerId;
        this.context.sendPacket(request);
    }
}
