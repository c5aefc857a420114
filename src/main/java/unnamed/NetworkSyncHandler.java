/*
 * Applies incoming network updates to match state reached through owner.bus.match: events, a
 * WorldSession holding per-record states and listeners, and cache, a PlayerStats2. kind picks the
 * packet class accept casts to, so a wrong object throws ClassCastException. Several branches ask
 * WorldSession.markRemoved about an id and only touch records and listeners when it returns false,
 * fanning results out to each ClientListener or through listeners.forEach. Where an Integer id is
 * unboxed into an int, a null id throws NullPointerException.
 */
package unnamed;

import java.util.ArrayList;

public final class NetworkSyncHandler implements Handler2 {
    /**
     * Branch selector for accept: 0 to 5 have cases and any other value falls to the default.
     */
    public final int kind;
    public final EventRouter owner;

    public NetworkSyncHandler(EventRouter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0:
                {
                    // Skill use: extra and targetId feed stats slots 2 and 1 through
                    // IndexedConsumer listeners, then the skill entity goes to applyRemoval and
                    // its addedId counter is incremented.
                    UseSkillPacket packet = (UseSkillPacket) o;
                    GameContext bus = this.owner.bus;
                    PlayerStats2 stats = bus.match.cache;
                    TextUtils extra = TextUtils.wrap(packet.extra);
                    extra.addListener(new IndexedConsumer(stats, 2));
                    TextUtils.wrap(packet.targetId).addListener(new IndexedConsumer(stats, 1));
                    EntityId skill = packet.skill;
                    int skillId = skill.addedId;
                    WorldSession world = bus.match.events;
                    world.applyRemoval(skill, 0);
                    world.incrementCounter(skillId);
                    return;
                }
            case 1:
                {
                    // Roster: each record is stored under its start id, then every listener's game
                    // gets a fresh NpcEntity for it.
                    ArrayList entries = ((RosterEvent) o).entries;
                    int size = entries.size();
                    for (int i = 0; i < size; i++) {
                        CompositeRecord record = (CompositeRecord) entries.get(i);
                        WorldSession world = this.owner.bus.match.events;
                        world.outboundStates.put(record.start, record);
                        ObjectMapIterator listeners = ((ListenerSet) world.listeners.store).iterator();
                        while (listeners.hasNext()) {
                            GameScreen3 game = ((ClientListener) listeners.next()).screen.gameScreen.game;
                            int recordId = record.start;
                            NpcEntity npc = new NpcEntity(game, record);
                            // put returns any entity already under that id, which is removed so
                            // each id keeps one NpcEntity per game.
                            NpcEntity previous = (NpcEntity) game.buildings.put(recordId, npc);
                            if (previous != null) {
                                previous.remove();
                            }
                            game.cardBuffer.addEntry(npc);
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Party change: the name goes out as RequestAction kind 4, the same form used
                    // for renames in case 4.
                    PartyChange change = (PartyChange) o;
                    Integer memberId = change.memberId;
                    int id = memberId;
                    String name = change.name;
                    WorldSession world = this.owner.bus.match.events;
                    if (!world.markRemoved(memberId)) {
                        world.listeners.forEach(new RequestAction(id, 4, name));
                    }
                    return;
                }
            case 3:
                {
                    // Owner removal: every stored record whose end equals the event index is
                    // dropped and each listener removes its object.
                    Integer ownerId = ((RemovalEvent) o).index;
                    WorldSession world = this.owner.bus.match.events;
                    ValueIterator values = world.outboundStates.valueIterator();
                    while (values.hasNext()) {
                        CompositeRecord record = (CompositeRecord) values.next();
                        if (record.end.equals(ownerId)) {
                            // Removal goes through the iterator itself, as the scan is still
                            // walking outboundStates.
                            values.remove();
                            Integer recordId = record.start;
                            ObjectMapIterator listeners = ((ListenerSet) world.listeners.store).iterator();
                            while (listeners.hasNext()) {
                                ((ClientListener) listeners.next()).removeObject(recordId);
                            }
                        }
                    }
                    return;
                }
            case 4:
                {
                    // Batch: three lists are processed in order (state flags, moves, renames),
                    // then two stats values are registered.
                    BatchUpdate batch = (BatchUpdate) o;
                    GameContext bus = this.owner.bus;
                    ArrayList updates = batch.encodedRecords;
                    int updateCount = updates.size();
                    for (int i = 0; i < updateCount; i++) {
                        EncodedRecord update = (EncodedRecord) updates.get(i);
                        Integer id = update.id;
                        int recordId = id;
                        Tier mode = update.mode;
                        int extraA = update.extraA;
                        Integer extraB = update.extraB;
                        Integer extraC = update.extraC;
                        WorldSession world = bus.match.events;
                        // Flag updates skip ids markRemoved reports true for, but applyPairValue
                        // and the REMOVED check below run for every update.
                        if (!world.markRemoved(id)) {
                            ((CompositeRecord) world.outboundStates.get(recordId)).flags = mode;
                            world.listeners.forEach(new DispatchConsumer(recordId, mode, 8));
                        }
                        world.applyPairValue(extraA, extraB, extraC);
                        // REMOVED updates also drop the entry keyed by extraA.
                        if (update.kind == RecordKind.REMOVED) {
                            bus.match.events.removeEntry(extraA);
                        }
                    }
                    ArrayList moves = batch.records;
                    int moveCount = moves.size();
                    for (int i = 0; i < moveCount; i++) {
                        Record move = (Record) moves.get(i);
                        Integer id = move.id;
                        int recordId = id;
                        Tier tier = move.tier;
                        PairPacket2 location = move.location;
                        WorldSession world = bus.match.events;
                        IntObjectMap states = world.outboundStates;
                        IntObjectMap entries = world.entries;
                        DataStore listeners = world.listeners;
                        // The reach test runs only when entries holds the selected id; otherwise
                        // every move not marked removed is applied.
                        if (!world.markRemoved(id)) {
                            // Out of reach of the selected entry: drop the record and its entities.
                            if (entries.containsKey(world.selectedId) && !WorldSession.isWithinReach(((GuildData) entries.get(world.selectedId)).leaderInfo, location)) {
                                // Removal covers the state map and each listener's buildings map,
                                // matching how case 1 added them.
                                states.remove(recordId);
                                ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                                while (iterator.hasNext()) {
                                    NpcEntity npc = (NpcEntity) ((ClientListener) iterator.next()).screen.gameScreen.game.buildings.remove(recordId);
                                    if (npc != null) {
                                        npc.remove();
                                    }
                                }
                                continue;
                            }
                            CompositeRecord record = (CompositeRecord) states.get(recordId);
                            // Kinds are compared before header is overwritten below; for example,
                            // a move from a FLOOR cell sends ActionConsumer kind 2, while
                            // non-FLOOR to non-FLOOR sends kind 3.
                            EntityKindCode oldKind = world.layout.kindOf(record.header);
                            EntityKindCode newKind = world.layout.kindOf(location);
                            EntityKindCode unset = EntityKindCode.FLOOR;
                            if (oldKind != unset && newKind != unset) {
                                listeners.forEach(new ActionConsumer(recordId, tier, location, 3));
                            } else {
                                listeners.forEach(new ActionConsumer(recordId, tier, location, 2));
                            }
                            // Flags and header change only after listeners are notified with the
                            // new tier and location.
                            record.flags = tier;
                            record.header = location;
                        }
                    }
                    ArrayList renames = batch.messages;
                    int renameCount = renames.size();
                    for (int i = 0; i < renameCount; i++) {
                        // Renames use the same markRemoved guard and RequestAction kind 4 as case
                        // 2.
                        BoundedStringMessage rename = (BoundedStringMessage) renames.get(i);
                        Integer code = rename.code;
                        int renameId = code;
                        String text = rename.text;
                        WorldSession world = bus.match.events;
                        if (!world.markRemoved(code)) {
                            world.listeners.forEach(new RequestAction(renameId, 4, text));
                        }
                    }
                    PlayerStats2 stats = bus.match.cache;
                    // firstValue feeds stats slot 3 and secondValue slot 0, the same listener
                    // mechanism as case 0.
                    TextUtils extraValue = TextUtils.wrap(batch.firstValue);
                    extraValue.addListener(new IndexedConsumer(stats, 3));
                    TextUtils.wrap(batch.secondValue).addListener(new IndexedConsumer(stats, 0));
                    return;
                }
            case 5:
                {
                    // Protocol message: the owner is updated only when the sequence differs from
                    // the selected id.
                    ProtocolMessage message = (ProtocolMessage) o;
                    int sequence = message.sequence;
                    Tier header = message.header;
                    EventRouter router = this.owner;
                    GameContext bus = router.bus;
                    WorldSession world = bus.match.events;
                    if (world.selectedId != sequence) {
                        world.updateOwner(sequence, header);
                    }
                    Integer timestamp = message.timestamp;
                    int entityId = timestamp;
                    int flags = message.flags;
                    int length = message.length;
                    WorldSession session = bus.match.events;
                    // Each listener gets the entity's flags and length unless markRemoved reports
                    // true for the timestamp.
                    if (!session.markRemoved(timestamp)) {
                        ObjectMapIterator listeners = ((ListenerSet) session.listeners.store).iterator();
                        while (listeners.hasNext()) {
                            ((ClientListener) listeners.next()).setEntityValue(entityId, flags, length);
                        }
                    }
                    // HIDDEN is passed as the fallback to convert; the binding loop runs only when
                    // the result is VISIBLE.
                    if ((Visibility2) TextUtils.wrap(message.extension).convert(Visibility2.HIDDEN) == Visibility2.VISIBLE) {
                        ObjectMapIterator bindings = ((ListenerSet) router.listeners.store).iterator();
                        while (bindings.hasNext()) {
                            // Bindings take no action on this update.
                            WorldListenerBinding binding = (WorldListenerBinding) bindings.next();
                        }
                    }
                    return;
                }
            default:
                {
                    // Nested data: experience comes from extra with 0 as fallback and is stored
                    // only when positive, so 0 or negative skips setExperience; nestedData then
                    // goes to applyRemoval with the same boxed zero.
                    NestedDataPacket packet = (NestedDataPacket) o;
                    GameContext bus = this.owner.bus;
                    TextUtils extra = TextUtils.wrap(packet.extra);
                    Integer zero = 0;
                    int experience = (Integer) extra.convert(zero);
                    if (experience > 0) {
                        bus.match.cache.setExperience(experience);
                    }
                    EntityId nestedData = packet.nestedData;
                    bus.match.events.applyRemoval(nestedData, zero);
                    return;
                }
        }
    }
}
