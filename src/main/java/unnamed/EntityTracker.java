package unnamed;

import java.util.ArrayList;

/**
 * Tracks the local entity: its id, whether it is locked against local changes, and the changes
 * sent but not yet confirmed.
 */
public final class EntityTracker {
    public Integer localId;
    public final IntHashSet locked = new IntHashSet();
    public final ArrayList pendingChanges = new ArrayList();

    public final boolean isLocked(Integer id) {
        return id != null && this.locked.contains(id);
    }
}
