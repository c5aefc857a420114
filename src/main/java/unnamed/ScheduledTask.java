package unnamed;

import net.limbeo.client.android.AndroidLauncher;

/**
 * Work that a TaskScheduler runs after a delay, and again every interval while repeatCount allows.
 * run is called on the application's thread, posted there by the TaskTimer.
 */
public abstract class ScheduledTask implements Runnable {
    public final AndroidLauncher launcher;
    public long executeTimeMillis;
    public long intervalMillis;
    public int repeatCount;
    /** The scheduler holding this task, or null while it is not scheduled. */
    public volatile TaskScheduler scheduler;

    public ScheduledTask() {
        this.launcher = PixmapLoader.launcher;
    }

    @Override
    public abstract void run();

    /**
     * Takes the task off its scheduler and drops a run that is already posted but has not started.
     * A cancelled task may be scheduled again.
     */
    public void cancel() {
        TaskScheduler scheduler = this.scheduler;
        if (scheduler != null) {
            synchronized (scheduler) {
                synchronized (this) {
                    this.executeTimeMillis = 0L;
                    this.scheduler = null;
                    scheduler.tasks.removeValue(this, true);
                }
            }
        } else {
            synchronized (this) {
                this.executeTimeMillis = 0L;
                this.scheduler = null;
            }
        }
        TaskTimer timer = TaskScheduler.state;
        if (timer != null) {
            timer.unregister(this);
        }
    }
}
