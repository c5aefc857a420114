package unnamed;

/**
 * Builds tabs: a tab with a header, or an untitled one.
 */
public final class Cells {
    public static TabCell wrap(Actor header) {
        return new TabCell(header);
    }

    public static TabCell wrap() {
        return new TabCell(null);
    }
}
