package unnamed;

/**
 * Distances on the tile grid.
 */
public final class GridMath {
    /**
     * Steps between two cells moving only along rows and columns: |x1 - x2| + |y1 - y2|.
     */
    public static int manhattanDistance(int x1, int y1, int x2, int y2) {
        return Math.abs(x1 - x2) + Math.abs(y1 - y2);
    }
}
