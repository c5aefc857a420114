package unnamed;

import java.util.ArrayList;

/**
 * The running timed tasks: each pass updates every task and drops the finished ones. clear cancels
 * whatever is still running, as when the connection closes.
 */
public final class BufferQueue {
    public final ArrayList<Task> tasks = new ArrayList<>();

    public final synchronized void add(Task task) {
        this.tasks.add(task);
    }

    /** Updates each task once; a task that is finished afterwards leaves the queue. */
    public final synchronized void update() {
        ArrayList<Task> tasks = this.tasks;
        for (int i = 0; i < tasks.size(); i++) {
            Task task = tasks.get(i);
            task.update();
            if (task.isFinished()) {
                tasks.remove(i);
                i--;
            }
        }
    }

    /** Cancels and drops every task. */
    public final synchronized void clear() {
        ArrayList<Task> tasks = this.tasks;
        for (int i = 0; i < tasks.size(); i++) {
            tasks.get(i).cancel();
        }
        tasks.clear();
    }
}
