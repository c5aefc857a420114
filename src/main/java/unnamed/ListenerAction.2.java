package unnamed;

public class ListenerAction extends BaseAction {

    /**
     * Never completes: every call throws, whatever the delta.
     */
    @Override
    public final boolean act(final float delta) {
        // Adding a null listener is always rejected.
        throw new IllegalArgumentException("listener cannot be null.");
    }
}
