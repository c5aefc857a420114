/*
 * Checks and carries out actions on indexed entries for one GameContext. The constructor registers
 * eleven MessageDispatcher2 handlers, one per packet class, each tagged with a distinct number
 * from 0 to 10, then creates the router's own DataStore of trackers. canUse and handleAction both
 * begin by asking the match scheduler whether the index is allowed, then read the entry's data
 * from the roster: canUse answers from the entry's category and the match state, while
 * handleAction either attaches a Dialog for every tracker or sends a ValueRecordPacket.
 * requestAction skips the roster lookup and sends a ValueRecord right after the scheduler check.
 */
package unnamed;

public final class ActionRouter {
    public final GameContext context;
    public final DataStore trackers;

    public ActionRouter(final GameContext context) {
        this.context = context;

        // Every handler is the same class holding this router, so only the numeric tag and the
        // packet class it is registered under pair each message type with its behavior.
        final Handler6<IntegerValue> selectHandler = new MessageDispatcher2(this, 0);
        context.registerHandler(IntegerValue.class, selectHandler);

        final Handler6<ItemSlotPacket> clickHandler = new MessageDispatcher2(this, 3);
        context.registerHandler(ItemSlotPacket.class, clickHandler);

        final Handler6<OptionalIntegerField> scoreHandler = new MessageDispatcher2(this, 4);
        context.registerHandler(OptionalIntegerField.class, scoreHandler);

        final Handler6<ItemTransferPacket> rankHandler = new MessageDispatcher2(this, 5);
        context.registerHandler(ItemTransferPacket.class, rankHandler);

        final Handler6<ActorStatePacket> hpHandler = new MessageDispatcher2(this, 6);
        context.registerHandler(ActorStatePacket.class, hpHandler);

        final Handler6<HeaderedPayloadPacket> manaHandler = new MessageDispatcher2(this, 7);
        context.registerHandler(HeaderedPayloadPacket.class, manaHandler);

        final Handler6<RecordEntry> armorHandler = new MessageDispatcher2(this, 8);
        context.registerHandler(RecordEntry.class, armorHandler);

        final Handler6<Header> weaponHandler = new MessageDispatcher2(this, 9);
        context.registerHandler(Header.class, weaponHandler);

        final Handler6<IntTaggedValue> coinHandler = new MessageDispatcher2(this, 10);
        context.registerHandler(IntTaggedValue.class, coinHandler);

        final Handler6<ItemStackPacket> itemsHandler = new MessageDispatcher2(this, 1);
        context.registerHandler(ItemStackPacket.class, itemsHandler);

        final Handler6<ScalarParam> dayHandler = new MessageDispatcher2(this, 2);
        context.registerHandler(ScalarParam.class, dayHandler);

        // trackers is assigned only after every handler has been registered with this router, so a
        // handler that ran before the constructor returned would find the field still null.
        this.trackers = new DataStore(16);
    }

    /**
     * Returns false at once when the scheduler refuses the index with a fixed set of 1; otherwise
     * the result comes from the case chosen by the code derived below.
     */
    public final boolean canUse(final int index) {
        final GameContext ctx = this.context;
        final DataFiles itemDb = ctx.playerRoster;

        if(!ctx.match.scheduler.isAllowed(index, 1)) return false;
        else {
            final ChestDefinition def = itemDb.getItemData(index);
            final Category category = def.category;
            final int req1 = def.firstThreshold;
            final int req2 = def.secondThreshold;
            // The switch uses MathUtil.decrementChecked of category.code, not the category level.
            final int code = MathUtil.decrementChecked(category.code);
            switch(code) {
                case 4:{
                    final PlayerStats2 stats = ctx.match.cache;
                    // Refuses only when at least one threshold is nonzero and every positive
                    // threshold's comparison holds. For example, req1 5, req2 0, armor 10 and mana
                    // 3 return false; with armor 2 the armor comparison fails and the result is
                    // true; with both thresholds 0 it is always true.
                    if((req1 != 0 || req2 != 0) && (req1 <= 0 || stats.armor >= stats.mana) && (req2 <= 0 || stats.wisdom >= stats.luck)) return false;
                    else return true;
                }
                case 5: {
                    final WorldSession events = ctx.match.events;
                    // On a map that the map view draws (hasWalls) this returns true. Otherwise every tracker
                    // shows NOTHING_HAPPENED and this returns false.
                    if(events.layout.hasWalls) {
                        return true;
                    } else {
                        ObjectMapIterator trackers = ((ListenerSet)this.trackers.store).iterator();
                        while(trackers.hasNext()) {
                            final WorldBinder tracker = (WorldBinder)trackers.next();
                            tracker.world.mainMenu.footerPanel.showMessage(ClientMessage.NOTHING_HAPPENED);
                        }
                        return false;
                    }
                }
                // Code 7 is usable whenever the scheduler allowed the index.
                case 7:{
                    return true;
                }
                default:{
                    // Codes not matched above go through a second switch on the same value: 23 to
                    // 25 are usable, 26 depends on equipment, and every other code is refused.
                    switch(code) {
                        case 23:
                        case 24:
                        case 25:
                            return true;
                        case 26:{
                            final EquipmentSet sender = ctx.match.sender;
                            ArrayIterator2 slots = (ArrayIterator2)sender.iterator();

                            EquipmentSlot slot;
                            // Walks the sender's slots until one holds an entry whose slotCode is
                            // SLOT_FIVE; the first match returns true, and an empty set or no
                            // match returns false.
                            do {
                                if(!slots.hasNext()) return false;
                                slot = (EquipmentSlot)slots.next();
                            } while(itemDb.getItemData(ctx.match.sender.slotIndex(slot)).slotCode != SlotCode.SLOT_FIVE);

                            return true;
                        }
                        default:{
                            return false;
                        }
                    }
                }
            }
        }
    }

    /**
     * set is used only by the last branch; the first two branches answer with dialogs and send
     * nothing.
     */
    public final void handleAction(final int index, final int set) {
        GameContext ctx = this.context;
        // The first gate always passes 1 as the set, whatever the caller asked for; the caller's
        // set is checked again further down.
        if(!ctx.match.scheduler.isAllowed(index, 1)) {
            return;
        } else if(ctx.playerRoster.getItemData(index).slotCode == SlotCode.SLOT_FOUR) {
            final DataStore trackers = this.trackers;

            ObjectMapIterator iterator = ((ListenerSet)trackers.store).iterator();

            while(iterator.hasNext()) {
                final WorldBinder tracker = (WorldBinder)iterator.next();
                // Each tracker's host supplies the Dialog from its disposables; the count and
                // message type are set before attachTo puts it on that tracker's emptyStage.
                final Dialog dialog = tracker.host.disposables.get(Dialog.class);
                dialog.setCount(1);
                dialog.setMessageType(ServerMessage.ITEM_LORE);
                dialog.attachTo(tracker.world.emptyStage);
            }

            return;
        } else {
            final ChunkHeader portal = (ChunkHeader)ctx.match.spawnConfig.value;
            final int portalIndex = portal.index;
            final ServiceRegistry2 worldState = ctx.match;
            // When cache.extra equals the index held in spawnConfig's ChunkHeader, a warning is
            // shown instead of sending. For example, extra 7 with portal index 7 warns, while 8
            // goes on to the send path.
            if(worldState.cache.extra == portalIndex) {
                final DataStore trackers = this.trackers;

                ObjectMapIterator iterator = ((ListenerSet)trackers.store).iterator();

                while(iterator.hasNext()) {
                    final WorldBinder tracker = (WorldBinder)iterator.next();
                    final Dialog dialog = tracker.host.disposables.get(Dialog.class);
                    dialog.setCount(1);
                    dialog.setSeverity(ClientMessage.WARNING);
                    dialog.addOption(ClientMessage.JAIL_DROP_PROTECTION);
                    dialog.attachTo(tracker.world.emptyStage);
                }
            } else {
                // Checked again with the caller's set; a refusal returns without any message to
                // the user.
                if(!worldState.scheduler.isAllowed(index, set)) return;
                else {
                    final ValueRecordPacket msg = new ValueRecordPacket();
                    // The packet carries a new ColorMask and EventArgs holding the index as itemId
                    // and the set as amount.
                    msg.mask = new ColorMask();
                    final EventArgs data = new EventArgs();
                    data.itemId = index;
                    data.amount = set;
                    msg.args = data;
                    ctx.sendPacket(msg);
                }
            }
        }
    }

    /**
     * Reads the scheduler's trackers through the match, not this router's own trackers field.
     */
    public final DataStore getTrackers() {
        return this.context.match.scheduler.trackers;
    }

    /**
     * The scheduler check uses the caller's set directly, and on success the index and set travel
     * as the start and end of a Span.
     */
    public final void requestAction(final int index, final int set) {
        final GameContext ctx = this.context;
        if(!ctx.match.scheduler.isAllowed(index, set)) return;

        final ValueRecord msg = new ValueRecord();
        final Span data = new Span();
        data.start = index;
        data.end = set;
        msg.data = data;
        ctx.sendPacket(msg);
    }
}
