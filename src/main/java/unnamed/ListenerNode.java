package unnamed;

import java.util.concurrent.Executor;

/**
 * One listener of a Registry: the task to run on completion, the executor that runs it and the
 * next node of the stack. REMOVED marks a stack whose listeners have already been run.
 */
public final class ListenerNode {
    public static final ListenerNode REMOVED = new ListenerNode(null, null);

    public final Runnable task;
    public final Executor executor;
    public ListenerNode next;

    public ListenerNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
