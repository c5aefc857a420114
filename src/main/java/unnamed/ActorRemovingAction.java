/*
 * Waits until every action the target held when it was set has left the target's action list, then
 * runs the child action.
 */
package unnamed;

public class ActorRemovingAction extends DelegatingAction {
    public final Array2 activeActors = new Array2<>(4, false);

    @Override
    public final void clearState() {
        super.clearState();
        activeActors.clear();
    }

    @Override
    public final void setTarget(Actor newTarget) {
        if (newTarget != null) {
            // Snapshots the target's current actions, so actions added later are not waited for.
            activeActors.addAll(newTarget.actions);
        }
        super.setTarget(newTarget);
    }

    @Override
    public final boolean actImpl(float delta) {
        Array2 actions = target.actions;
        int currentNodeIndex = actions.size;
        // A single action on the target means no other actions are left, so the snapshot is
        // dropped at once.
        if (currentNodeIndex == 1) {
            activeActors.clear();
        }

        currentNodeIndex = activeActors.size;
        // Walks backwards so that removeIndex never shifts an entry that has not been checked yet.
        while (true) {
            --currentNodeIndex;
            if (currentNodeIndex < 0) {
                // Returns false while any snapshotted action is still attached.
                if (activeActors.size > 0) {
                    return false;
                }
                return child.act(delta);
            }

            Object entry = activeActors.get(currentNodeIndex);
            BaseAction action = (BaseAction) entry;
            boolean identity = true;
            int index = actions.indexOf(action, identity);
            if (index == -1) {
                activeActors.removeIndex(currentNodeIndex);
            }
        }
    }
}
