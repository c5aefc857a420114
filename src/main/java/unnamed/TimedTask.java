/*
 * An action that removes its target on its first act and reports done on every call. clearState
 * rearms it so a reused action removes its target again.
 */
package unnamed;

public class TimedTask extends BaseAction {
    public boolean started;

    public TimedTask() {
    }

    @Override
    public final boolean act(float delta) {
        if(!this.started) {
            this.started = true;
            this.target.remove();
        }

        return true;
    }

    @Override
    public final void clearState() {
        this.started = false;
    }
}
