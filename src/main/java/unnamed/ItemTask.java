package unnamed;

public final class ItemTask {
}
// SKELETON
