/*
 * Plain data holder for dimensions, padding and two untyped item lists.
 */
package unnamed;

import java.util.List;

public final class LayoutData {
    public int width, height, padding;
    public List leftItems, rightItems;
}
