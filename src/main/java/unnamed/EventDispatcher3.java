/*
 * Handles four kinds of event, chosen by the kind fixed at construction. Kind 0 passes an item
 * packet's amount, target and item to the match events. Kind 1 adds each received record to the
 * events, asks for the two id lists through the ActionBinder, and clears the pending count. Kind 2
 * clears the frozen flag on the match stats and any other kind sets it; both then notify every
 * listener of the owning BindingHub.
 */
package unnamed;

import java.util.ArrayList;

public final class EventDispatcher3 implements Handler2 {
    public final int kind;
    public final BindingHub owner;

    public EventDispatcher3(final BindingHub parent, final int id) {
        this.kind = id;
        this.owner = parent;
    }

    @Override
    public final void accept(Object event) {
        switch(this.kind) {
            case 0:{
                final ItemPacket2 packet = (ItemPacket2)event;
                this.owner.context.match.events.onItemPacket(packet.amount, packet.target, packet.item);
                return;
            }
            case 1:{
                final IdListsPacket lists = (IdListsPacket)event;
                final GameContext context = this.owner.context;
                int size = lists.records.size();

                for(int i = 0; i < size; ++i) {
                    final ItemRecord2 record = lists.records.get(i);
                    context.match.events.addRecord(record);
                }

                final ArrayList left = lists.firstIds;
                final ArrayList right = lists.secondIds;

                final ActionBinder binder = (ActionBinder)context.serviceLocator.get(ActionBinder.class);

                // The request goes out only when at least one list has ids, and it always carries
                // both lists.
                if(!left.isEmpty() || !right.isEmpty()) {
                    final IntListPacket request = new IntListPacket();
                    request.items = left;
                    request.items2 = right;
                    binder.context.sendPacket(request);
                }

                final SessionState stats = context.match.stats;
                // The pending count is reset even when no request was sent.
                stats.pending.count = 0;
                return;
            }
            case 2: {
                final BindingHub hub = this.owner;
                hub.context.match.stats.frozen = false;

                // The loop body is empty: each listener is notified in the update clause as the
                // iterator advances.
                for(ObjectMapIterator it = ((ListenerSet)hub.listeners.store).iterator(); it.hasNext(); ((BindingListener)it.next()).notifyChanged()) {
                    ;
                }
                return;
            }
            default:{
                // The cast still requires the event to be a PageKeyV3, even though its fields are
                // not read.
                final PageKeyV3 pageKey = (PageKeyV3)event;
                final BindingHub hub = this.owner;
                hub.context.match.stats.frozen = true;

                for(ObjectMapIterator it = ((ListenerSet)hub.listeners.store).iterator(); it.hasNext(); ((BindingListener)it.next()).notifyChanged()) {
                    ;
                }

            }
        }
    }
}
