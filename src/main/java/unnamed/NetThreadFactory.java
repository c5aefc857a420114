/*
 * Builds daemon threads named NetThread followed by a counter value, such as NetThread0 and then
 * NetThread1. Daemon threads do not keep the JVM running.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NetThreadFactory implements ThreadFactory {
    /**
     * It has no initializer, so it must be assigned before newThread is first called.
     * getAndIncrement keeps names distinct across threads.
     */
    public AtomicInteger threadCount;

    @Override
    public Thread newThread(Runnable runnable) {
        StringBuilder sb = new StringBuilder();
        sb.append("NetThread");
        sb.append(threadCount.getAndIncrement());
        Thread thread = new Thread(runnable, sb.toString());
        thread.setDaemon(true);
        return thread;
    }
}
