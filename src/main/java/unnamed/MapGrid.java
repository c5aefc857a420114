package unnamed;

public final class MapGrid {
}
// SKELETON
