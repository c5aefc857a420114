package unnamed;

/**
 * Plain holder of a title and three lists, with no behavior.
 */
public final class CategorizedItems {
    public String title;
    public ArrayData primaryList;
    public ArrayData secondaryList;
    public ArrayData tertiaryList;
}
