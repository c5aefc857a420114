package unnamed;

public final class MapEntry {
}
// SKELETON
