package unnamed;

/**
 * A row of a resource list; its parent reference leads to the resource screen that holds it.
 */
public final class ResourcePanel {
    public final ParentRef parent;

    public ResourcePanel(ParentRef parent) {
        this.parent = parent;
    }
}
