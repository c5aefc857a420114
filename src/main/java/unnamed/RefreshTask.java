/*
 * A scheduled task that, on each run, calls its host's behavior with the stored index, and cancels
 * itself once the host has no behavior.
 */
package unnamed;

public final class RefreshTask extends ScheduledTask {
    public final TextInputWidget host;
    public int index;

    public RefreshTask(final TextInputWidget parent) {
        this.host = parent;
    }

    @Override
    public final void run() {
        final TextInputWidget owner = this.host;
        final ShapeListener text = owner.behavior;
        if(text == null) this.cancel();
        else owner.behavior.apply(null, this.index);
    }
}
