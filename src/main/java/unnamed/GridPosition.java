/*
 * Mutable column and row pair; both start at 0.
 */
package unnamed;

public final class GridPosition {
    public int column;
    public int row;
}
