/*
 * Runs a fixed list of child tasks one after another as a single task. start begins only the first
 * child, and update drives the first unfinished child, starting its successor in the same call
 * once it finishes. The whole counts as finished when there are no children or when the child
 * returned by peek is finished. Duration is the sum over all children, and reset and cancel reach
 * every child.
 */
package unnamed;

public final class CompositeTask extends Task {
    
    public final Array2<Task> children;
    
    public CompositeTask(final Task... tasks) {
        super();
        this.children = Array2.of(tasks);
    }
    
    @Override
    public void reset() {
        for (final Task task : this.children) {
            task.reset();
        }
    }
    
    @Override
    public int getTotalDuration() {
        int duration = 0;
        for (final Task child : this.children) {
            duration += child.getTotalDuration();
        }
        return duration;
    }
    
    @Override
    public boolean isFinished() {
        return this.children.isEmpty() || this.children.peek().isFinished();
    }
    
    @Override
    public void cancel() {
        for (final Task child : this.children) {
            child.cancel();
        }
    }
    
    @Override
    public void start() {
        if (!this.children.isEmpty()) {
            this.children.first()
                    .start();
        }
    }

    /*
     * Runs the children in order: updates the first unfinished one and starts the next once it finishes.
     */
    @Override
    public void update() {
        for (int i = 0; i < this.children.size; i++) {
            final Task task = this.children.get(i);
            // Finished children are skipped, so each call rescans from index 0 to find the active
            // one.
            if (!task.isFinished()) {
                task.update();
                // After the last child finishes there is no successor to start, so the loop simply
                // stops.
                if (task.isFinished() && i < this.children.size - 1) {
                    this.children.get(i + 1).start();
                } else {
                    break;
                }
            }
        }
    }
    
}
