package unnamed;

public final class WarpResponseImpl {
}
// SKELETON
