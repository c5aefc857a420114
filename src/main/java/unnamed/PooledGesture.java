package unnamed;

/**
 * Runs its child action again each time it finishes, count times (forever when count is -1).
 */
public class PooledGesture extends DelegatingAction {
    public int count = -1;
    public int executed;
    public boolean finished;

    @Override
    public final boolean actImpl(float delta) {
        if (this.executed == this.count) return true;
        BaseAction child = this.child;
        if (child == null) return true;
        if (child.act(delta)) {
            if (this.finished) return true;
            if (this.count > 0) this.executed++;
            if (this.executed == this.count) return true;
            child.reset();
            child.setTarget(this.target);
        }
        return false;
    }

    /** Stops after the current run of the child. */
    public final void finish() {
        this.finished = true;
    }

    @Override
    public void clearState() {
        super.clearState();
        this.executed = 0;
        this.finished = false;
    }
}
