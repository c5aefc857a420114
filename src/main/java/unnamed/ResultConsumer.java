/*
 * Applies world-session updates from four kinds of incoming packet for a spell-cast controller.
 * The kind given at construction picks the branch, and so the packet class that accept casts its
 * argument to. Each branch forwards ids from the packet to the match's WorldSession and, for some,
 * to the cache. The stats panel is refreshed only when the affected id is the currently selected
 * one. Kinds 0 to 3 have their own cases and any other kind takes the default, so a mismatched
 * argument ends in a ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultConsumer implements Handler2 {
    public final int kind;
    public final SpellCastController owner;

    public ResultConsumer(SpellCastController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        switch (this.kind) {
            default:
                {
                    // Any kind other than 0 to 3 lands here and expects an ItemListMessage.
                    ItemListMessage message = (ItemListMessage) arg;
                    int bodyId = message.bodyId;
                    Integer headId = message.headId;
                    GameContext game = this.owner.game;
                    WorldSession events = game.match.events;
                    events.onOpen(bodyId, headId);
                    // The body is opened and updated with headId before the ranges, and every
                    // range in the loop also uses that same headId.
                    events.onItemChange(bodyId, headId);
                    Integer feetId = message.feetId;
                    ArrayList ranges = message.items;
                    int size = ranges.size();
                    int index = 0;
                    while (index < size) {
                        Object item = ranges.get(index);
                        index++;
                        RangeTripleRecord range = (RangeTripleRecord) item;
                        int rangeId = range.left;
                        Integer third = range.right;
                        WorldSession rangeEvents = game.match.events;
                        rangeEvents.onItemChange(rangeId, headId);
                        // Each range's HP percent takes the message-wide feetId together with that
                        // range's own right value.
                        rangeEvents.setHpPercent(rangeId, feetId, third);
                    }
                    // Wisdom and the panel refresh apply only when the body is the entity
                    // currently selected in the session.
                    if (game.match.events.selectedId == bodyId) {
                        int legId = message.legId;
                        game.match.cache.setWisdom(legId);
                        game.match.stats.panel.update(480);
                    }
                    return;
                }
            case 0:
                {
                    PacketEquipSlot packet = (PacketEquipSlot) arg;
                    int equipId = packet.equipId;
                    Tier slot = packet.slot;
                    WorldSession events = this.owner.game.match.events;
                    events.applyStyle(equipId, slot);
                    // The equip id is reopened with 0 in place of a second id, after its style is
                    // set from the slot.
                    events.onOpen(equipId, 0);
                    return;
                }
            case 1:
                {
                    S2CPacket25 packet = (S2CPacket25) arg;
                    Integer id = packet.msgId;
                    // Unboxing here means a null msgId throws before the session is touched.
                    int idValue = id;
                    Integer value = packet.i16;
                    WorldSession events = this.owner.game.match.events;
                    // Listeners hear about the id, through a DispatchConsumer of kind 7, only when
                    // markAdded returns false.
                    if (!events.markAdded(id)) {
                        events.listeners.forEach(new DispatchConsumer(idValue, value, 7));
                    }
                    return;
                }
            case 2:
                {
                    ConfigPacket packet = (ConfigPacket) arg;
                    int first = packet.first;
                    Integer second = packet.second;
                    Integer third = packet.third;
                    Integer fourth = packet.fourth;
                    GameContext game = this.owner.game;
                    WorldSession events = game.match.events;
                    events.onOpen(first, second);
                    events.onItemChange(first, second);
                    events.setHpPercent(first, third, fourth);
                    // The fifth and sixth fields feed the cache through IndexedConsumer kinds 3
                    // and 0, attached as listeners rather than applied at once.
                    TextUtils.of(packet.fifth).addListener(new IndexedConsumer(game.match.cache, 3));
                    TextUtils.of(packet.sixth).addListener(new IndexedConsumer(game.match.cache, 0));
                    if (game.match.events.selectedId == first) {
                        game.match.stats.panel.update(480);
                    }
                    return;
                }
            case 3:
                {
                    ExtendedPacket2 packet = (ExtendedPacket2) arg;
                    int second = packet.secondValue;
                    Tier tier = packet.thirdValue;
                    Integer fourth = packet.fourthValue;
                    int first = packet.firstValue;
                    Integer fifth = packet.fifthValue;
                    Integer sixth = packet.sixthValue;
                    GameContext game = this.owner.game;
                    WorldSession events = game.match.events;
                    // Style and opening use the second value, while the item change and HP percent
                    // use the first, so two different ids can be updated by one packet.
                    events.applyStyle(second, tier);
                    events.onOpen(second, fourth);
                    events.onItemChange(first, fourth);
                    events.setHpPercent(first, fifth, sixth);
                    TextUtils.of(packet.seventhValue).addListener(new IndexedConsumer(game.match.cache, 3));
                    if (game.match.events.selectedId == second) {
                        game.match.stats.panel.update(480);
                    }
                    return;
                }
        }
    }
}
