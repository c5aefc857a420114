package unnamed;

/**
 * A group of toolbar buttons: every button of the group (items), and those pressed and waiting
 * to be handled (pending).
 */
public final class AbstractContainer {
    public final Array2 items = new Array2();
    public final Array2 pending = new Array2();

    public final void add(Actor button) {
        this.items.add(button);
    }
}
