package unnamed;

public final class ItemFlow {
}
// SKELETON
