package unnamed;

public final class ItemComparator {
}
// SKELETON
