package unnamed;

public final class WarpDestination {
}
// SKELETON
