package unnamed;

public final class MapView {
}
// SKELETON
