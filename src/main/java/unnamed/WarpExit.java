package unnamed;

public final class WarpExit {
}
// SKELETON
