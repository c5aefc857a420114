package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs each task at once on the calling thread. Kind 1 is the only kind built; the profile
 * install uses it, since it already runs on a background thread.
 */
public final class SyncExecutor implements Executor {
    public final int kind;

    public SyncExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
