/*
 * Routes one incoming message to the event list reached through binder.bus.match.events, using the
 * selector fixed at construction to pick both the message type and the operation. Selector 0 and
 * the default branch drop an entry and differ only in the final flag passed, false or true.
 * Selectors 1 and 2 relocate an entry. The message must be the type cast in its branch, or accept
 * throws ClassCastException.
 */
package unnamed;

public final class BusDispatchHandler implements Handler2 {

    public final int selector;
    public final EventBinder2 binder;

    public BusDispatchHandler(EventBinder2 registry, int selector) {
        super();
        this.selector = selector;
        this.binder = registry;
    }

    @Override
    public final void accept(Object message) {
        // Any selector other than 0, 1 or 2, including a negative one, falls to the default branch
        // and expects a GameStatePacket.
        switch(selector) {
            case 0: {
                CompositePacket2 evt = (CompositePacket2) message;
                int value = evt.firstValue;
                Tier tier = evt.target;
                PairPacket2 mapping = evt.mapping;
                this.binder.bus.match.events.dropEntry(value, tier, mapping, false);
                break;
            }
            case 1: {
                IntPairMessage evt = (IntPairMessage) message;
                int index = evt.index;
                PairPacket2 location = evt.location;
                this.binder.bus.match.events.relocateEntry(index, location);
                break;
            }
            case 2: {
                IntPayload evt = (IntPayload) message;
                int count = evt.count;
                PairPacket2 body = evt.body;
                this.binder.bus.match.events.relocateEntry(count, body);
                break;
            }
            default: {
                GameStatePacket evt = (GameStatePacket) message;
                int count = evt.count;
                Tier tier = evt.target;
                PairPacket2 position = evt.position;
                this.binder.bus.match.events.dropEntry(count, tier, position, true);
                break;
            }
        }

    }
}
