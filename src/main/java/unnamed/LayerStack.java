/*
 * Exclusive check group for buttons. Adding an actor keeps it checked only if it already was
 * checked or the group still has room under maxSize. With the default maxSize of 1, the first
 * actor added becomes checked and later ones stay unchecked unless they arrive checked.
 */
package unnamed;

public final class LayerStack {

    public final Array2 pending, items;
    public int sortIndex, maxSize;

    public StyledButton owner;
    public boolean enabled;

    public LayerStack() {
        this.items = new Array2();
        this.pending = new Array2(1, true);
        this.sortIndex = 1;
        this.enabled = true;
        this.maxSize = 1;
    }

    public final void addActor(ActiveClient actor) {
        // Clearing the group and then unchecking happens before the actor joins, so the state
        // change during the join is not judged against this group's count.
        actor.group = null;
        // Decided before the add. Example: with maxSize 1 and no items, the size 0 is below 1, so
        // the actor ends up checked.
        boolean processMessage = actor.checked || items.size < maxSize;

        actor.setChecked(false);
        actor.group = this;

        items.add(actor);

        actor.setChecked(processMessage);
    }
}
