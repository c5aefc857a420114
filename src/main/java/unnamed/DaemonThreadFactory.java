package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes daemon threads, so a pool of them does not keep the process alive.
 */
public final class DaemonThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        final Thread thread = new Thread(runnable, "TaskRunner");
        thread.setDaemon(true);
        return thread;
    }
}
