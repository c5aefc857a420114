/*
 * Performs atomic updates on fields of Registry and WaitNode objects through five field updaters
 * given at construction. The three compare-and-set methods loop while the field still holds the
 * expected value, so they return false only once the field holds something else. The two set
 * methods use lazySet, an ordered write that other threads may see later than a plain volatile
 * write.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicQueueAccess extends GameUtils {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater itemUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater waiterUpdater;

    public AtomicQueueAccess(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater itemUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater waiterUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.itemUpdater = itemUpdater;
        this.stateUpdater = stateUpdater;
        this.waiterUpdater = waiterUpdater;
    }

    @Override
    public final boolean handleInteraction(Registry target, ListenerNode expected) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.stateUpdater;
            // Moves the state to the ListenerNode.REMOVED marker only if it still holds expected.
            if(updater.compareAndSet(target, expected, ListenerNode.REMOVED)) {
                return true;
            }
        } while(updater.get(target) == expected);

        return false;
    }

    @Override
    public final boolean handleMessage(Registry target, Object expected, Object newValue) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.waiterUpdater;
            if(updater.compareAndSet(target, expected, newValue)) {
                return true;
            }
        } while(updater.get(target) == expected);

        return false;
    }

    @Override
    public final boolean handleContact(Registry target, WaitNode expected, WaitNode newNode) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.itemUpdater;
            if(updater.compareAndSet(target, expected, newNode)) {
                return true;
            }
        } while(updater.get(target) == expected);

        return false;
    }

    @Override
    public final void onContactEnd(WaitNode node, WaitNode value) {
        // lazySet gives no promise that other threads see the new next link at once.
        this.nextUpdater.lazySet(node, value);
    }

    @Override
    public final void onThreadStart(WaitNode node, Thread thread) {
        this.threadUpdater.lazySet(node, thread);
    }
}
