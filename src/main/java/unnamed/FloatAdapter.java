package unnamed;

/**
 * Action that takes a listener off its target actor, once, and is then done.
 */
public class FloatAdapter extends BaseAction {
    public ItemFilter listener;

    @Override
    public boolean act(float delta) {
        target.removeListener(listener);
        return true;
    }

    @Override
    public void reset() {
        super.reset();
        listener = null;
    }
}
