package unnamed;

public final class PooledMoveAction {
}
// SKELETON
