/*
 * Gates and sends item-use requests. The constructor registers a MessageHandler2 for each of six
 * packet classes, giving each its own index from 0 to 5, and creates the pending store of
 * controllers. canUse rejects an item when the match header is missing, when the scheduler refuses
 * it, or when its slot code is SLOT_FOUR; in the SLOT_FOUR case every pending
 * LockedChestController shows an item-lore dialog. tryUse repeats the scheduler check with the
 * given slot and then sends a TagPairF packet.
 */
package unnamed;

public final class EventRouter3 implements MenuEntry {
    
    public final GameContext engine;
    public final DataStore pending;

    public EventRouter3(GameContext context) {
        engine = context;
        // The second argument tells the shared MessageHandler2 type which of the six packets this
        // instance handles.
        engine.registerHandler(EntityListPacket.class, new MessageHandler2(this, 0));
        engine.registerHandler(ItemListPacket2.class, new MessageHandler2(this, 1));
        engine.registerHandler(CompositePacket.class, new MessageHandler2(this, 2));
        engine.registerHandler(ObjectListValue.class, new MessageHandler2(this, 3));
        engine.registerHandler(EmptyPacket.class, new MessageHandler2(this, 4));
        engine.registerHandler(NullableValuePacket.class, new MessageHandler2(this, 5));
        pending = new DataStore(16);
    }

    public void tryUse(int instanceId, int slotIndex) {
        // canUse checks the scheduler with a slot of 1, and the slotIndex check below is a second,
        // separate test.
        if (!canUse(instanceId))
            return;

        GameContext en = engine;
        ArrayIterable scheduler = en.match.scheduler;
        if (!scheduler.check(instanceId, slotIndex))
            return;

        TagPairF pkt = new TagPairF();
        pkt.first = en.match.bucketA.header;

        EventArgs args = new EventArgs();
        args.itemId = instanceId;
        args.amount = slotIndex;
        pkt.second = args;

        en.sendPacket(pkt);
    }

    // The chest's amount dialog confirms here: index is the item and id the amount.
    @Override
    public void onSelected(int index, Integer id) {
        // A null id throws NullPointerException when it is unboxed for tryUse.
        tryUse(index, id);
    }

    // The name some callers use for canUse.
    public boolean canMove(int instanceId) {
        return canUse(instanceId);
    }

    // The name some callers use for tryUse.
    public void move(int instanceId, int slotIndex) {
        tryUse(instanceId, slotIndex);
    }

    public boolean canUse(int instanceId) {
        GameContext en = engine;
        ServiceRegistry2 mc = en.match;
        if (mc.bucketA.header == null)
            return false;
        if (!mc.scheduler.check(instanceId, 1))
            return false;

        ChestDefinition slot = en.playerRoster.getItemData(instanceId);
        // SLOT_FOUR items are never usable here. The loop only shows the notice, once for each
        // stored controller, and shows nothing when the store is empty.
        if (slot.slotCode == SlotCode.SLOT_FOUR) {
            ObjectMapIterator iter = ((ListenerSet) pending.store).iterator();
            while (iter.hasNext()) {
                LockedChestController controller = (LockedChestController) iter.next();
                Dialog dialog = controller.host.disposables.get(Dialog.class);
                dialog.setSeverity(1);
                dialog.setMessage(ServerMessage.ITEM_LORE);
                dialog.show(controller.battleScreen.emptyStage);
            }

            return false;
        }

        return true;
    }

}
