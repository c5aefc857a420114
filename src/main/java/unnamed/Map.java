package unnamed;

public final class Map {
}
// SKELETON
