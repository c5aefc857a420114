/*
 * Routes two incoming message types to this router and sends a PairPacket3 when a chosen index
 * matches the current selection. onPlayerStateUpdate records currentId, which sendIfSelected later
 * copies into the packet, so an update should arrive before a send.
 */
package unnamed;

import j$.util.Collection$_EL;

import java.util.List;

public final class GameEventRouter {
    public final GameContext context;
    public final DataStore cache;

    public GameEventRouter(GameContext context) {
        this.context = context;
        // The second argument picks the DispatchConsumer5 variant: 0 is registered for OneofRecord2
        // and 1 for IntPairMessage3.
        context.registerHandler(OneofRecord2.class, new DispatchConsumer5(this, 0));
        context.registerHandler(IntPairMessage3.class, new DispatchConsumer5(this, 1));
        cache = new DataStore(16);
    }

    public static void onPlayerStateUpdate(GameEventRouter router, IntPairMessage3 data) {
        ServiceRegistry2 memory = router.context.match;
        // Set before the stream so RouterConsumer and any later sendIfSelected read the new id;
        // findAny passes at most one matching element on.
        memory.currentId = data.secondValue;
        Collection$_EL.stream((List) memory.selection.first)
                .filter(new SelectionFilter(0, data))
                .findAny()
                .ifPresent(new RouterConsumer(0, router));
    }

    // The name the character delete confirmations (MapCellSupplier) use for sendIfSelected.
    public final void lookup(Integer index) {
        sendIfSelected(index);
    }

    public final void sendIfSelected(int index) {
        GameContext context = this.context;
        // Nothing is sent unless index equals selection.second; a null selection.second throws
        // here.
        if (!((Integer) context.match.selection.second).equals(index)) {
            return;
        }
        PairPacket3 packet = new PairPacket3();
        packet.first = context.match.currentId;
        packet.second = index;
        context.sendPacket(packet);
    }
}
