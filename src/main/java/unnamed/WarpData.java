package unnamed;

public final class WarpData {
}
// SKELETON
