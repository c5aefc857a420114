/*
 * Applies world updates from incoming packets to the WorldSession of the GameContext stored in the
 * holder; the id given at construction sets which packet type is expected. The holder's value is
 * read and cast anew on every event. It must therefore hold a GameContext by the time events
 * arrive, and replacing it redirects later updates. Branch 0 and the default branch both apply a
 * pair value and may drop the entry keyed by status, while branch 2 removes an entity and notifies
 * each ClientListener.
 */
package unnamed;

/**
 * Each id handles one packet type: 0, 1 and 2 cast to their own types, and any other id treats the
 * event as an ExtendedPacket.
 */
public final class ActionHandler8 implements Handler2 {
    
    public final ContextHolder holder;
    public final int id;
    
    public ActionHandler8(
            final ContextHolder holder,
            final int i) {
        this.holder = holder;
        this.id = i;
    }
    
    @Override
    public void accept(
            final Object event) {
        switch ( this.id ) {
            case 0: {
                final ResourcePacket p =
                        (ResourcePacket) event;
                final int entityId = p.first;
                final Tier entityType = p.tier;
                final int env = p.last;
                final int status = p.second;
                final int hp = p.third;
                final int mp = p.flags;
                final GameContext context =
                        (GameContext) this.holder.value;
                final WorldSession h =
                        context.match.events;
                h.updateOwner(entityId, entityType);
                h.notifyStatus(entityId, env);
                // applyScaledLevel and applyPairValue are keyed by status, whereas updateOwner and
                // notifyStatus use the entity id.
                h.applyScaledLevel(status, env);
                h.applyPairValue(status, hp, mp);
                // When the packet's enabled flag is set, the entry keyed by status is removed
                // right after its values were applied.
                if (p.enabled) {
                    context.match.events.removeEntry(status);
                }
                if (
                        context.match.events.selectedId ==
                                entityId
                ) {
                    // The stats panel refreshes only when the updated entity is the one currently
                    // selected.
                    context.match.stats.panel.update(480);
                }
                return;
            }
            
            case 1: {
                final TypedValue p =
                        (TypedValue) event;
                final RecordHeader items =
                        p.payload;
                final GameContext context =
                        (GameContext) this.holder.value;
                final WorldSession h =
                        context.match.events;
                h.applyEquipmentUpdate(items);
                return;
            }
            
            case 2: {
                final OptionalEntry p =
                        (OptionalEntry) event;
                final int entityId = p.count;
                // The conversion to an IntPair2 of TYPE_A runs before any removal, so if it
                // throws, the entity stays in place.
                final IntPair2 pair = (IntPair2) TextUtils.wrap( p.extra ).convert( IntPair2.TYPE_A );
                final GameContext context = (GameContext) this.holder.value;
                final WorldSession h = context.match.events;
                // The entity is removed from entries before any listener is told, so listeners
                // already find it gone.
                h.entries.remove(entityId);
                final ObjectMapIterator it =
                        ((ListenerSet) h.listeners.store).iterator();
                while (it.hasNext()) {
                    final ClientListener listener = (ClientListener) it.next();
                    listener.removeEntity( entityId, pair );
                }
                return;
            }
            
            // Differs from branch 0 in three ways: it calls applyStyle instead of updateOwner, it
            // skips notifyStatus and applyScaledLevel, and it never refreshes the stats panel.
            default: {
                final ExtendedPacket p =
                        (ExtendedPacket) event;
                final int entityId = p.x;
                final Tier entityType = p.extra;
                final int status = p.y;
                final int hp = p.width;
                final int mp = p.flags;
                final GameContext context =
                        (GameContext) this.holder.value;
                final WorldSession h =
                        context.match.events;
                h.applyStyle(entityId, entityType);
                h.applyPairValue(status, hp, mp);
                if (p.enabled) {
                    context.match.events.removeEntry(status);
                }
            }
        }
    }
    
}
