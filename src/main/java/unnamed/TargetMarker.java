package unnamed;

public final class TargetMarker {
}
// SKELETON
