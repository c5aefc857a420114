package unnamed;

public final class PooledItem {
}
// SKELETON
