/*
 * Predicate over integer grid coordinates that answers whether the point (x, y) is accepted.
 */
package unnamed;

public interface CoordinateFilter {
    boolean accepts(int x, int y);
}
