/*
 * Routes one incoming packet to game state or to the registry's cache, choosing the branch by a
 * kind code fixed at construction, so one class serves several handler registrations. Kinds 0 and
 * 1 push a number into the match scores; kinds 2 and 3 build a profile or summary view model and
 * post it wrapped in a tagged consumer. Any other kind treats the packet as a message envelope and
 * posts chat-style tasks for senders that are not disabled. Each branch casts the packet without
 * checking, so the caller must pair every kind with its packet type.
 */
package unnamed;

public final class EventDispatcher5 implements Handler2 {
    /**
     * Selects the branch in accept; any value other than 0 to 3 falls to the envelope branch.
     */
    public final int kind;
    public final EventRegistry2 owner;

    public EventDispatcher5(EventRegistry2 registry, int kindCode) {
        this.kind = kindCode;
        this.owner = registry;
    }

    @Override
    public final void accept(Object packet) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 differ only in the packet type read and the boolean passed to
                // update.
                AmountValue envelope = (AmountValue) packet;
                int amount = envelope.amount;
                this.owner.bus.match.scores.update(amount, false);
                return;
            case 1:
                SimpleField field = (SimpleField) packet;
                int value = field.value;
                this.owner.bus.match.scores.update(value, true);
                return;
            case 2:
                PlayerProfilePacket bundle = (PlayerProfilePacket) packet;
                String playerName = bundle.name;
                int timePlayed = bundle.primaryScore;
                int timeSinceLastGame = bundle.secondaryScore;
                int lastGamePlayed = bundle.tertiaryScore;
                EventRegistry2 registry = this.owner;
                DataStore store = registry.bus.preferences;
                // mapName is assigned inside the condition only once the map has loaded, so an
                // unavailable map and an empty title both end at the id; for example, id 7 with no
                // title gives "7".
                String mapName;
                // Falls back to the numeric id when no usable name is known
                if (!store.loadMap(lastGamePlayed).isAvailable() || (mapName = store.getSprite(lastGamePlayed).title).isEmpty()) {
                    mapName = String.valueOf(lastGamePlayed);
                }

                IntRangeRecord spriteConfig = bundle.stats;
                EntryRecord itemData = bundle.inventory;
                int meleeDamage = bundle.timestamp;
                IntPairMessage2 projectileStats = bundle.equipment;
                SpriteTileInfo profile = new SpriteTileInfo(playerName, timePlayed, timeSinceLastGame, mapName, spriteConfig, itemData, meleeDamage, projectileStats);
                // Tagged 1 here and 2 for the summary below, then posted to the cache store rather
                // than applied directly.
                registry.cache.post(new DispatchConsumer4(1, profile));
                return;
            case 3:
                TableRecord info = (TableRecord) packet;
                PlayerSummary summary = new PlayerSummary(info.title, info.spans, info.events, info.width, info.height);
                this.owner.cache.post(new DispatchConsumer4(2, summary));
                return;
            default:
                MessageEnvelope msg = (MessageEnvelope) packet;
                EventRegistry2 target = this.owner;
                DataStore cache = target.cache;
                GameContext game = target.bus;
                Codec2 data = msg.messageTypeData;
                // Type code minus one: code 2 gives 1 and is read as a sender and content pair,
                // code 3 gives 2 and is read as a string triple, and every other code posts
                // nothing.
                int messageKind = MathUtil.decrementChecked(msg.messageType.code);
                if (messageKind != 1) {
                    if (messageKind == 2) {
                        StringTriple triple = (StringTriple) data;
                        String sender = triple.third;
                        // Messages whose sender is reported disabled by the match's social state
                        // are dropped before anything is posted.
                        if (!game.match.social.isDisabled(sender)) {
                            String first = triple.first;
                            String content = triple.second;
                            cache.post(new TaskDispatcher(sender, first, content, 0));
                        }
                    }
                } else {
                    // The pair's start is the sender and its end is the content.
                    StringPair pair = (StringPair) data;
                    String sender = pair.start;
                    if (!game.match.social.isDisabled(sender)) {
                        String content = pair.end;
                        cache.post(new ActionHandler6(0, sender, content));
                    }
                }
                return;
        }

    }
}
