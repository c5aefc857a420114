package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * State of a result that completes once: the value (null until set), the stack of listeners to
 * run on completion (ListenerNode.REMOVED once they have been run) and the stack of threads
 * waiting for it (WaitNode). The three fields change only by compare-and-set through accessor.
 */
public abstract class Registry {
    public volatile Object value;
    public volatile ListenerNode listeners;
    public volatile WaitNode waiters;

    /**
     * Compare-and-set access to the fields above and to WaitNode's thread and next.
     */
    public static final GameUtils accessor = new AtomicQueueAccess(
            AtomicReferenceFieldUpdater.newUpdater(WaitNode.class, Thread.class, "thread"),
            AtomicReferenceFieldUpdater.newUpdater(WaitNode.class, WaitNode.class, "next"),
            AtomicReferenceFieldUpdater.newUpdater(Registry.class, WaitNode.class, "waiters"),
            AtomicReferenceFieldUpdater.newUpdater(Registry.class, ListenerNode.class, "listeners"),
            AtomicReferenceFieldUpdater.newUpdater(Registry.class, Object.class, "value"));
}
