package unnamed;

/**
 * Callback whose behaviour is chosen by {@code kind}; it also handles typed characters
 * for a ranking list.
 */
public final class DeferredValue implements ValueSupplier, CharHandler {

    public final int kind;
    public final Object owner;
    public final int index;

    public DeferredValue(Object owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    /**
     * Stores the editor's content at the first visible index plus index; for example, first
     * visible 10 and index 2 update entry 12. owner must be a RankingList.
     */
    @Override
    public void onChar(TextInputWidget editor, char key) {
        RankingList mapper = (RankingList) owner;
        String newValue = editor.content;
        mapper.names.set(mapper.firstVisibleIndex() + index, newValue);
    }

    @Override
    public Object get() {
        // With kind 0, owner must be a WorldBinder; otherwise it must be a TradeObserver. Both
        // paths return TRUE whether or not a packet was sent.
        switch (kind) {
            case 0: {
                ActionRouter dispatcher = ((WorldBinder) owner).dispatcher;
                int index = this.index;
                // The UseItemRequest is sent only when the dispatcher allows this index.
                boolean usable = dispatcher.canUse(index);
                if (usable) {
                    GameContext context = dispatcher.context;
                    UseItemRequest packet = new UseItemRequest();
                    packet.slot = index;
                    context.sendPacket(packet);
                }
                return Boolean.TRUE;
            }
            default: {
                ListenerContext controller = ((TradeObserver) owner).controller;
                GameContext context = controller.gameContext;
                IntPairMessage2 u = context.match.cache.sync;
                int left = u.first;
                int right = u.second;
                // Once the first slot value reaches the second, listeners are told the limit is
                // reached and no packet is sent.
                if (left >= right) {
                    for (Object entry : (ListenerSet) controller.listeners.store) {
                        ((TradeObserver) entry).onLimitReached();
                    }
                } else {
                    ZeroPrefixedIntRecord packet = new ZeroPrefixedIntRecord();
                    packet.value = this.index;
                    context.sendPacket(packet);
                }
                return Boolean.TRUE;
            }
        }
    }
}
