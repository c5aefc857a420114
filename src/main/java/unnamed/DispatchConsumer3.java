/*
 * Routes one callback payload into the owning EventBridge according to kind. Kinds 0 to 2 copy
 * values from a received event into the match registry and then refresh listeners. Kind 3 passes
 * an Integer to collect, and any other kind passes it to consume. The payload's runtime type must
 * match the kind, or its cast throws ClassCastException. Cases 0 and 1 walk the ListenerSet in the
 * bridge's pool store and reach each ActionContext's BankPanel through its screen.
 */
package unnamed;

public final class DispatchConsumer3 implements Handler2 {
    /**
     * Fixed at construction and selects the branch in accept; every value above 3 falls through to
     * consume.
     */
    public final int kind;
    public final EventBridge owner;

    public DispatchConsumer3(EventBridge bridge, int kind) {
        this.kind = kind;
        this.owner = bridge;
    }

    @Override
    public final void accept(Object p) {
        switch (kind) {
            // Copies the bank's number (which the deposit and withdraw send), its gold and the
            // locker's level into the match registry. Then, for every listener, it refreshes the
            // bank balance and attaches the panel.
            case 0:
                StatsRecord event = (StatsRecord) p;
                EventBridge bridge = owner;
                ServiceRegistry2 registry = bridge.engine.match;
                registry.status = event.idB;
                IntPair11 counter = registry.counter;
                counter.first = event.idA;
                counter.second = event.flag;

                ObjectMapIterator it = ((ListenerSet) bridge.pool.store).iterator();
                while (it.hasNext()) {
                    ActionContext action = (ActionContext) it.next();
                    BankPanel panel = action.screen.disposables.get(BankPanel.class);
                    int balance = action.bridge.getStock();
                    panel.balanceLabel.setValue(balance);
                    panel.attachTo(action.panel.emptyStage);
                }
                return;
            case 1:
                // Stores the event's first value as the counter's first and feeds its second to
                // the scheduler. It then refreshes each listener's bank balance and plays a sound,
                // but unlike case 0 it never attaches the panel.
                DeselectEvent deselect = (DeselectEvent) p;
                bridge = owner;
                registry = bridge.engine.match;
                registry.counter.first = deselect.first;
                registry.scheduler.update(deselect.second);
                it = ((ListenerSet) bridge.pool.store).iterator();
                while (it.hasNext()) {
                    ActionContext action = (ActionContext) it.next();

                    AbstractScreen screenContext = action.screen;

                    BankPanel panel = screenContext.disposables.get(BankPanel.class);
                    int balance = action.bridge.getStock();
                    panel.balanceLabel.setValue(balance);
                    SoundManager sound = screenContext.getAudio();
                    sound.play(26);
                }
                return;
            case 2:
                IntPairElement pair = (IntPairElement) p;
                bridge = owner;
                registry = bridge.engine.match;
                registry.scheduler.update(pair.first);
                registry.counter.second = pair.second;
                // This case updates listeners through the pool's forEach with an EventDispatcher
                // built with 4, not through a direct iteration.
                bridge.pool.forEach(new EventDispatcher(4));
                return;
            case 3:
                // Unboxing throws NullPointerException if the payload is null. The same applies to
                // the default branch.
                int collected = (Integer) p;
                owner.collect(collected);
                return;
            default:
                int consumed = (Integer) p;
                owner.consume(consumed);
        }
    }
}
