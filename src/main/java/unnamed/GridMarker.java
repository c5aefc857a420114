package unnamed;

/**
 * Type of the sentinel cell marker that stands for no cell.
 */
public final class GridMarker {
}
