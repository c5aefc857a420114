/*
 * Each instance holds its own list of timed tasks and registers itself with a shared TaskTimer
 * that getState creates lazily. schedule stamps a task with absolute due times in milliseconds,
 * advance shifts them later, and runDue hands each due task to the timer and returns how long the
 * timer may wait. Locks are taken in a fixed order: the static LOCK, then the scheduler, then the
 * task. notifyAll on LOCK wakes waiters after a scheduler registers or a task is scheduled.
 */
package unnamed;

public final class TaskScheduler {

    public static final Object LOCK = new Object();
    /**
     * The current shared timer, read and replaced only under LOCK through getState.
     */
    public static TaskTimer state;

    public final Array2<ScheduledTask> tasks;

    public TaskScheduler() {
        tasks = new Array2<>(8, false);
        synchronized (LOCK) {
            Array2<TaskScheduler> queue = getState().tasks;
            // The contains check keeps a scheduler from being queued twice on the same timer.
            if (!queue.contains(this)) {
                queue.add(this);
                LOCK.notifyAll();
            }
        }
    }

    public static TaskScheduler getInstance() {
        synchronized (LOCK) {
            TaskTimer env = getState();
            // Created on the first request for the current timer and reused afterwards.
            if (env.currentTask == null) {
                env.currentTask = new TaskScheduler();
            }
            return env.currentTask;
        }
    }

    public static TaskTimer getState() {
        synchronized (LOCK) {
            TaskTimer thread = state;

            // The timer is replaced, and the old one disposed, whenever its state no longer
            // matches PixmapLoader.audioService.
            if (thread == null || thread.state != PixmapLoader.audioService) {
                if (thread != null) {
                    thread.dispose();
                }
                thread = new TaskTimer();

                state = thread;
            }

            return thread;
        }
    }

    public final synchronized void advance(long timePassed) {
        for (int i = 0, n = tasks.size; i < n; i++)
            synchronized (tasks.get(i)) {
                ScheduledTask task = tasks.get(i);
                // Shifts every due time later, e.g. 500 ms moves a task due at 2000 to 2500.
                task.executeTimeMillis += timePassed;
            }
    }

    public final void schedule(ScheduledTask task, float delaySeconds, float intervalSeconds, int repeatCount) {
        synchronized (LOCK) {
            synchronized (this) {
                synchronized (task) {
                    // A task belongs to at most one scheduler; runDue clears the link when the
                    // task's last run comes due, after which it can be scheduled again.
                    if (task.scheduler != null)
                        throw new IllegalArgumentException("The same task may not be scheduled twice.");
                    task.scheduler = this;
                    // nanoTime in whole milliseconds; a delay of 1.5 s gives due = now + 1500, an
                    // interval of 0.25 s gives 250 ms.
                    long timeMillis = System.nanoTime() / (long) 1000000;
                    task.executeTimeMillis = timeMillis + (long) (1000 * delaySeconds);
                    task.intervalMillis = (long) (1000 * intervalSeconds);
                    task.repeatCount = repeatCount;
                    // Once the timer has ticked, the due time is measured from that tick: now
                    // 10000, last tick 9800 and delay 1.5 s give 11500 − 200 = 11300.
                    if (getState().lastTickTime > 0L)
                        task.executeTimeMillis -= timeMillis - getState().lastTickTime;
                    tasks.add(task);
                }
            }
            LOCK.notifyAll();
        }
    }

    public final synchronized long runDue(TaskTimer timer, long timeMillis, long waitMillis) {
        for (int i = 0, n = tasks.size; i < n; i++)
            synchronized (tasks.get(i)) {
                var task = tasks.get(i);
                // A task not yet due only narrows the wait to its remaining time.
                if (task.executeTimeMillis > timeMillis) {
                    waitMillis = Math.min(waitMillis, task.executeTimeMillis - timeMillis);
                    continue;
                }
                // repeatCount 0 marks the last run: the task is detached and removed, and i and n
                // step back so the task that moved into index i is not skipped.
                if (task.repeatCount == 0) {
                    task.scheduler = null;
                    tasks.removeIndex(i);
                    i--;
                    n--;
                } else {
                    // A repeating task is due one interval from now; a negative count is never
                    // decremented, so such a task repeats without end.
                    task.executeTimeMillis = timeMillis + task.intervalMillis;
                    waitMillis = Math.min(waitMillis, task.intervalMillis);
                    if (task.repeatCount > 0)
                        task.repeatCount--;
                }
                // Every due task, final or repeating, is registered with the timer to run.
                timer.register(task);
            }
        // The smallest wait found, never more than the waitMillis passed in.
        return waitMillis;
    }

}
