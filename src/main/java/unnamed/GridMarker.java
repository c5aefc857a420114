package unnamed;

public final class GridMarker {
}
// SKELETON
