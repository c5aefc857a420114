package unnamed;

/**
 * Adds its action to the target on the first act call and is then done.
 */
public class PooledAction extends BaseAction {
    public BaseAction action;

    @Override
    public final boolean act(float delta) {
        this.target.addAction(this.action);
        return true;
    }

    @Override
    public final void reset() {
        super.reset();
        this.action = null;
    }
}
