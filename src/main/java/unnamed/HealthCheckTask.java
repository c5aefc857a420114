package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs an asset load task's work on the executor's thread and hands back its result.
 */
public final class HealthCheckTask implements Callable {
    public final AssetLoadTask task;

    public HealthCheckTask(AssetLoadTask task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        return task.call();
    }
}
