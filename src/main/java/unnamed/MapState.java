package unnamed;

public final class MapState {
}
// SKELETON
