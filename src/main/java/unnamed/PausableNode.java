/*
 * Actor that updates lazily. stop marks it dirty and passes the stop up to a parent that is also a
 * TimerControl, and start runs performUpdate only when the node is enabled and dirty. reset
 * disables the node, after which start and stop do nothing until enabled is set again.
 */
package unnamed;

public abstract class PausableNode extends Actor implements TimerControl {

    public boolean enabled = true;
    public boolean dirty = true;

    public void markDirty() {
        this.dirty = true;
    }

    public void onStateChanged() {
        this.markDirty();
    }

    // The name Actor uses for onStateChanged: a change of width or height calls it.
    @Override
    public void onDirty() {
        this.onStateChanged();
    }

    @Override
    public final void reset() {
        this.enabled = false;
    }

    @Override
    public final void start() {
        if (!this.enabled || !this.dirty) {
            return;
        }
        // dirty is cleared before performUpdate, so an update that marks the node dirty again
        // leaves it pending for the next start instead of recursing.
        this.dirty = false;
        this.performUpdate();
    }

    public void performUpdate() {
    }

    // The name some callers use for start.
    public final void validate() {
        this.start();
    }

    @Override
    public final void stop() {
        if (!this.enabled) {
            return;
        }

        this.markDirty();

        // Passes the stop to the parent when it is a TimerControl, so nested nodes are stopped
        // from the bottom up.
        final NodeGroup parent = this.parent;
        if (parent instanceof TimerControl) {
            ((TimerControl) parent).stop();
        }
    }

    /**
     * Scale and remaining time are fixed at 0; duration and elapsed forward to getLevel and
     * getRatio.
     */
    @Override
    public final float getScale() {
        return 0;
    }

    @Override
    public float getDuration() {
        return this.getLevel();
    }

    @Override
    public float getElapsed() {
        return this.getRatio();
    }

    @Override
    public final float getRemaining() {
        return 0;
    }
}
