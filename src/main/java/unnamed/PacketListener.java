/*
 * Applies character packets to the match's WorldSession, reached through the CharacterQuery's
 * context; the branch is chosen by the id given at construction. Id 0 adds the character body from
 * a StatusPacket. Any other id treats the event as a ValuePacket2: it removes that entity from
 * entries and tells every ClientListener, passing IntPair2.PAIR_DEFAULT.
 */
package unnamed;

public final class PacketListener implements Handler2 {
    
    public final CharacterQuery query;
    public final int id;
    
    public PacketListener(
            final CharacterQuery query,
            final int i) {
        this.id = i;
        this.query = query;
    }
    
    @Override
    public void accept(
            final Object event) {
        switch ( this.id ) {
            
            default: {
                final ValuePacket2 p =
                        (ValuePacket2) event;
                final int entityId = p.value;
                final CharacterQuery h = this.query;
                final GameContext context =
                        h.context;
                final ServiceRegistry2 p2 =
                        context.match;
                final WorldSession e =
                        p2.events;
                e.entries.remove(entityId);
                final ObjectMapIterator it =
                        ((ListenerSet) e.listeners.store).iterator();
                while (it.hasNext()) {
                    final ClientListener listener =
                            (ClientListener) it.next();
                    // Passes the default pair, whereas branch 2 of ActionHandler8 passes a pair
                    // converted from its packet.
                    listener.removeEntity(entityId, IntPair2.PAIR_DEFAULT);
                }
            }
            // Needed because default comes before case 0; without it, the event would fall into
            // case 0 and be cast to StatusPacket.
            break;
            
            case 0: {
                final StatusPacket p =
                        (StatusPacket) event;
                final ObjectBody body = p.body;
                final CharacterQuery h = this.query;
                final GameContext context =
                        h.context;
                final ServiceRegistry2 r =
                        context.match;
                final WorldSession wE = r.events;
                wE.addCharacter(body);
            }
            break;
        }
    }
    
}
