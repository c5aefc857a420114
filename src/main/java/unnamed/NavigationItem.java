/*
 * Node of a navigation tree; children nests further items of the same type.
 */
package unnamed;

public final class NavigationItem {

    public String title;

    public Position3 icon;

    public Color2 action;

    public Position3 hint;

    public Localizer[] items;

    public NavigationItem[] children;

}
