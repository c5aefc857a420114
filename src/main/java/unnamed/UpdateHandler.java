/*
 * A Handler2 that applies one of three updates, chosen by kind, to the GameContext in
 * owner.context. Kind 0 takes an ExtendedMessage, feeds offset, limit and extra to the player's
 * PlayerStats2 through IndexedConsumer slots 0, 1 and 2, then applies the entity removal and
 * increments its counter. Kind 1 takes a ChangeEvent and updates the world session's style, status
 * and slot listeners. Other kinds take an IntPairRecord2, feeding second to slot 0, experience
 * when positive, and the removal. Kind 1 and the other kinds send 480 to the stats sink when the
 * affected id is the selected one.
 */
package unnamed;

import j$.util.Objects;

public final class UpdateHandler implements Handler2 {
    public final int kind;
    public final DataStore owner;

    public UpdateHandler(DataStore owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object payload) {
        switch (this.kind) {
            case 0: {
                ExtendedMessage msg = (ExtendedMessage) payload;
                GameContext ctx = (GameContext) this.owner.context;
                PlayerStats2 stats = ctx.match.cache;
                TextUtils.wrap(msg.offset).addListener(new IndexedConsumer(stats, 0));
                TextUtils.wrap(msg.limit).addListener(new IndexedConsumer(stats, 1));
                TextUtils.wrap(msg.extra).addListener(new IndexedConsumer(stats, 2));
                EntityId id = msg.payload;
                int idx = id.addedId;
                // requireNonNull makes a missing sequence throw NullPointerException before the
                // counter is incremented.
                ctx.match.events.applyRemoval(id, Objects.requireNonNull(msg.sequence));
                ctx.match.events.incrementCounter(idx);
                return;
            }
            case 1: {
                ChangeEvent ev = (ChangeEvent) payload;
                int id = ev.level;
                Integer count = ev.power;
                // Unboxing power and slot here throws NullPointerException if either is null,
                // before any world state changes.
                int itemId = count;
                Integer slot = ev.slot;
                int slotIndex = slot;
                int targetIdx = ev.rarity;
                int frameIdx = ev.durability;
                GameContext ctx = (GameContext) this.owner.context;
                WorldSession world = ctx.match.events;
                world.applyStyle(id, ev.gem);
                DataStore listeners = world.listeners;
                world.notifyStatus(id, count);
                // markRemoved is checked before each listener pass; listeners hear of the slot's
                // item or entity value only when it returns false.
                if (!world.markRemoved(slot)) {
                    ObjectMapIterator it = ((ListenerSet) listeners.store).iterator();
                    while (it.hasNext()) {
                        ((ClientListener) it.next()).updateInventorySlot(slotIndex, itemId);
                    }
                }
                if (!world.markRemoved(slot)) {
                    ObjectMapIterator it = ((ListenerSet) listeners.store).iterator();
                    while (it.hasNext()) {
                        ((ClientListener) it.next()).setEntityValue(slotIndex, targetIdx, frameIdx);
                    }
                }
                TextUtils.wrap(ev.bonus).addListener(new IndexedConsumer(ctx.match.cache, 0));
                if (((Visibility2) TextUtils.wrap(ev.socket).convert(Visibility2.DEFAULT_VALUE)) == Visibility2.TARGET_VALUE) {
                    ObjectMapIterator it = ((ListenerSet) ((DataStore) this.owner.store).store).iterator();
                    if (it.hasNext()) {
                        MathUtil.requireNull(it.next());
                        throw null;
                    }
                }
                if (id == ctx.match.events.selectedId) {
                    ctx.match.stats.sink.send(480);
                }
                return;
            }
            default: {
                IntPairRecord2 msg = (IntPairRecord2) payload;
                GameContext ctx = (GameContext) this.owner.context;
                PlayerStats2 stats = ctx.match.cache;
                TextUtils.wrap(msg.second).addListener(new IndexedConsumer(stats, 0));
                int rawExp = (Integer) TextUtils.wrap(msg.third).convert(0);
                // An experience of 0 or less skips setExperience, so listeners get no experience
                // event for it.
                if (rawExp > 0) {
                    stats.setExperience(rawExp);
                }
                EntityId id = msg.payload;
                // A null msg.first throws NullPointerException here, before the selected-id check.
                ctx.match.events.applyRemoval(id, Objects.requireNonNull(msg.first));
                int idx = id.addedId;
                if (idx == ctx.match.events.selectedId) {
                    ctx.match.stats.sink.send(480);
                }
                return;
            }
        }
    }
}
