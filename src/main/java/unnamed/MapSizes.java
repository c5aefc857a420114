package unnamed;

public final class MapSizes {
}
// SKELETON
