package unnamed;

public final class WaitNode {
    /**
     * The waiting thread.
     */
    public volatile Thread thread;

    /**
     * Next node in the queue.
     */
    public volatile WaitNode next;

    /**
     * Sentinel node.
     */
    public static final WaitNode sentinel = new WaitNode(0);

    public WaitNode() {
        Registry.accessor.onThreadStart(this, Thread.currentThread());
    }

    /**
     * Constructor used for the sentinel.
     */
    public WaitNode(int unused) {
    }
}
