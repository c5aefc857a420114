package unnamed;

/**
 * Moves a screen between its pages by number.
 */
public final class Navigator {
    public final Array2 pages = new Array2();
    public final PageStack stack;
    public int current = -1;

    public Navigator(PageStack stack) {
        this.stack = stack;
    }

    public final void goTo(int index) {
        this.current = index;
        this.stack.show((Actor) this.pages.get(index));
    }
}
