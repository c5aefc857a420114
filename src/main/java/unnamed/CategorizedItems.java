/*
 * Holds a title and three Array2 lists, with no behaviour.
 */
package unnamed;

public final class CategorizedItems {
    public String title;
    public Array2 primaryList;
    public Array2 secondaryList;
    public Array2 tertiaryList;
}
