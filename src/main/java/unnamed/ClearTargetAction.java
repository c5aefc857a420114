/*
 * A one-shot action that calls register(null) on its target and reports itself finished at once by
 * returning true.
 */
package unnamed;

public class ClearTargetAction extends BaseAction{
    @Override
    public final boolean act(float delta) {
        target.register(null);
        return true;
    }
}
