/*
 * Action whose act clears the target's assignment, then throws.
 */
package unnamed;

public class StubActionAdapter extends BaseAction {
    @Override
    public final void clearState() {
    }

    @Override
    public final boolean act(float delta) {
        target.assign(null);
        throw null;
    }
}
