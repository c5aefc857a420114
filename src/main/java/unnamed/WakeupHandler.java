package unnamed;

/**
 * Posted to the launcher by TaskTimer.register, so due tasks run on the render thread. Mode 2 moves
 * the timer's pending tasks to its ready list under the pending list's lock, then runs them
 * outside the lock, in the order they became due.
 */
public final class WakeupHandler implements Runnable {
    public final int mode;
    public final TaskTimer timer;

    public WakeupHandler(int mode, TaskTimer timer) {
        this.mode = mode;
        this.timer = timer;
    }

    @Override
    public final void run() {
        final TaskTimer timer = this.timer;
        final Array2 pending = timer.pendingTasks;
        final Array2 ready = timer.readyTasks;
        synchronized (pending) {
            for (int i = 0, n = pending.size; i < n; i++) {
                ready.add(pending.get(i));
            }
            pending.clear();
        }
        for (int i = 0, n = ready.size; i < n; i++) {
            ((ScheduledTask) ready.get(i)).run();
        }
        ready.clear();
    }
}
