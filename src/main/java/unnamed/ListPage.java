/*
 * Plain holder for an item list with count and start values.
 */
package unnamed;

import java.util.List;

public final class ListPage {
    public int count;
    public int start;
    public List items;
}
