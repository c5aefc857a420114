/*
 * Action whose act reports true on every call, whatever delta is.
 */
package unnamed;

public class AlwaysAcceptFilter extends BaseAction {
    @Override
    public final boolean act(float delta) {
        return true;
    }
}
