package unnamed;

/**
 * A row of a resource list; its parent reference (a ValueHolder whose value is the screen) leads
 * to the resource screen that holds it.
 */
public final class ResourcePanel {
    public final ValueHolder parent;

    public ResourcePanel(ValueHolder parent) {
        this.parent = parent;
    }
}
