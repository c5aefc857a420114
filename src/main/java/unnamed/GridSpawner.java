package unnamed;

public final class GridSpawner {
}
// SKELETON
