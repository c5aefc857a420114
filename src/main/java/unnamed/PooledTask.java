package unnamed;

/**
 * Takes its action off the target on the first act call and is then done.
 */
public class PooledTask extends BaseAction {
    public BaseAction action;

    @Override
    public final boolean act(float delta) {
        this.target.removeAction(this.action);
        return true;
    }

    @Override
    public final void reset() {
        super.reset();
        this.action = null;
    }
}
